package app.monitor;

abstract class ExpResponse
{
	private static final String LOG_TAG = StringDecoder.decode("");
	String name;
	int type;

	int code;
	int subCode;
	String message;
	long startMs;
	long elapsedMs;

	ExpResponse(String name, int type)
	{
		this.name = name;
		this.type = type;
		this.startMs = System.currentTimeMillis();
	}

	void setResult(int code, int subCode, String message)
	{
		this.code = code;
		this.subCode = subCode;
		this.message = message;

		this.elapsedMs = System.currentTimeMillis() - this.startMs;
	}

	abstract String getKey();

	abstract int getKind();
}
