package app.monitor;

import java.security.MessageDigest;

public class HexDigest {
    /** 类常量: 十六进制字符数组 */
    private static final char[] HEX_CHARS = {
        '0', '1', '2', '3', '4', '5', '6', '7',
        '8', '9', 'a', 'b', 'c', 'd', 'e', 'f'
    };

    /**
     * 类成员：将字节数组转成16进制字符串
     *
     * @param input 输入的字节数组
     * @return 字节数组转换成的16进制字符串
     */
    public static String toHex(byte[] input) {
        if (input == null) {
            throw new NullPointerException(StringDecoder.decode(""));
        }
        return toHexRange(input, 0, input.length);
    }

    public static String toHexRange(byte[] input, int offset, int length) {

        if (input == null) {
            throw new NullPointerException(StringDecoder.decode(""));
        }
        if (offset < 0 || offset + length > input.length) {
            throw new IndexOutOfBoundsException();
        }

        char[] hexChars = new char[length * 2];
        for (int i = 0, j = 0; i < length; i++) {
            int value = input[i + offset] & 0xff;
            hexChars[j++] = HEX_CHARS[value >> 4];
            hexChars[j++] = HEX_CHARS[value & 0xf];
        }
        return new String(hexChars, 0, hexChars.length);
    }

    /**
     * 类成员：计算字节数组摘要的16进制字符串，输入为空或出错时返回null
     */
    public static String digestHex(byte[] bytes) {
        try {
            if (bytes == null || bytes.length == 0) {
                return null;
            }
            MessageDigest digest = MessageDigest.getInstance(StringDecoder.decode(""));
            digest.update(bytes);
            return HexDigest.toHex(digest.digest());
        } catch (Exception e) {
        }
        return null;
    }
}
