package com.ta.utdid2.device;

import app.monitor.StringDecoder;

import android.util.Base64;
import com.ta.utdid2.util.HexAesCipher;

import java.util.Random;

public class UtdidCipher {
	private String key = StringDecoder.decode("b0c4RgllfV4GWARkVUNFDk51OFt9dUhSNmdgUytweVBPcyNSWgFyDypvZkAmW1oJVWMCYGt3VDAUDER1CF15S1BHJUJAaHk2XGR+WCd5BlcBfTNvW2UJNxVMQG0jfQYNA10QWWRZBDUreXZOG1tCXE1/NANgWmgBEXB4X1QAQQt8ASpHfHdpFgBwY30rXkMJYkIQXFwAQlIOUmJRIm4EUHpFKFxwf2MUIWReQiADdl1YQTZ7e31GAQxWflQxYlxdZggxektzUgcvXFZOA1lHUEF+IE54S3o0FFdoWwJwWnZ0UzRAQnhoEB1Pd3ZYYmVxVngKf3B4B1QIRXMEJHEDcA==");

	private static Random random = new Random();

	public UtdidCipher() {
		key = Base64.encodeToString(key.getBytes(), 2);
	}

	public String encryptBytes(byte[] data) {
		String part = Base64.encodeToString(data, 2);
		return HexAesCipher.encrypt(key, part);
	}

	public String encrypt(String data) {
		return HexAesCipher.encrypt(key, data);
	}

	public String decrypt(String data) {
		return HexAesCipher.decrypt(key, data);
	}
}
