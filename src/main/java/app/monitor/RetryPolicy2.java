package app.monitor;

import com.bytedance.sdk.adnet.err.VAdError;

    public interface RetryPolicy2 {

        public int getRetryCount();

		public int getMaxRetries();
		
		/**
		 * 告知对策发生错误。
		 * @param error 此请求收到的异常
		 */
        public void handleError(final VAdError error) throws VAdError;
    }
