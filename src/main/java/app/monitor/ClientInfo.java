package app.monitor;

public class ClientInfo {

	private static String deviceId;
	private static String channel;
	private static String userId;

	public static void setDeviceId(String aDeviceId) {

		if (StringUtils2.isEmpty(aDeviceId)) {
			return;
		}
		if (!aDeviceId.equals(deviceId)) {
			deviceId = aDeviceId;
		}

	}

	public static void setChannel(String aChannel) {

		if (StringUtils2.isEmpty(aChannel)) {
			return;
		}
		if (!aChannel.equals(channel)) {
			channel = aChannel;
		}
	}

	public static void setUserId(String aUserId) {
		if (StringUtils2.isEmpty(aUserId)) {
			return;
		}
		if (!aUserId.equals(userId)) {
			userId = aUserId;
		}
	}

	public static String getDeviceId() {
		return deviceId;
	};

	public static String getChannel() {

		return channel;
	};

	public static String getUserId() {
		return userId;
	};

}
