package com.ta.utdid2.device;

import android.util.Base64;
import com.ta.utdid2.util.HexAesCipher;
import com.ta.utdid2.util.StringUtils2;

import app.monitor.StringDecoder;

public class UtdidDecoder {
	private String key = null;
	{
		key = StringDecoder.decode("b0c4RgllfV4GWARkVUNFDk51OFt9dUhSNmdgUytweVBPcyNSWgFyDypvZkAmW1oJVWMCYGt3VDAUDER1CF15S1BHJUJAaHk2XGR+WCd5BlcBfTNvW2UJNxVMQG0jfQYNA10QWWRZBDUreXZOG1tCXE1/NANgWmgBEXB4X1QAQQt8ASpHfHdpFgBwY30rXkMJYkIQXFwAQlIOUmJRIm4EUHpFKFxwf2MUIWReQiADdl1YQTZ7e31GAQxWflQxYlxdZggxektzUgcvXFZOA1lHUEF+IE54S3o0FFdoWwJwWnZ0UzRAQnhoEB1Pd3ZYYmVxVngKf3B4B1QIRXMEJHEDcA==");
		key = Base64.encodeToString(key.getBytes(), 0);
	}

	public String decrypt(String data) {
		return HexAesCipher.decrypt(key, data);
	}

	public String decryptToString(String data) {
		String remainData = HexAesCipher.decrypt(key, data);
		if (!StringUtils2.isEmpty(remainData)) {
			try {
				byte[] tempData = Base64.decode(remainData, 0);
				return new String(tempData);
			} catch (IllegalArgumentException e) {
				return null;
			}
		}

		return null;
	}	
}
