package com.daltedex.ads.naga.internal;

import app.monitor.StringDecoder;

import java.io.IOException;
import java.io.OutputStream;
import java.net.Proxy;
import java.net.ProxySelector;
import java.net.Socket;
import java.net.URI;
import java.net.URISyntaxException;
import java.util.Arrays;
import java.util.List;
import java.util.Locale;
import java.util.concurrent.Callable;
import java.util.concurrent.ExecutionException;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;
import java.util.concurrent.Future;
import java.util.concurrent.TimeUnit;
import java.util.concurrent.TimeoutException;

public class ConnectionProbe {

	public final String host;
	public final int port;
	public final ExecutorService executor = Executors.newSingleThreadExecutor();

	public ConnectionProbe(String host, int port) {
		if (host == null) {
			throw new NullPointerException();
		}
		this.host = host;
		this.port = port;
	}

	public boolean probeWithRetry(int retry, int timeout) {
		if (retry < 1) {
			throw new IllegalArgumentException();
		}
		if (timeout <= 0) {
			throw new IllegalArgumentException();
		}
		boolean result = false;
		int i = 0;
		while (i < retry) {
			try {
				Future<Boolean> future = executor.submit(new ProbeTask());
				result = future.get(timeout, TimeUnit.MILLISECONDS);
				if (result) {
					return result;
				}
			} catch (TimeoutException e) {
				String msg = StringDecoder.decode("") + i + StringDecoder.decode("") + timeout + StringDecoder.decode("");
			} catch (InterruptedException | ExecutionException ignore) {
			}
			i++;
			timeout *= 2;
		}
		String template = StringDecoder.decode("");
		List<Proxy> proxies = null;
		try {
			proxies = ProxySelector.getDefault().select(new URI(buildProbeUrl()));
		} catch (URISyntaxException e) {
			throw new IllegalStateException(e);
		}
		String msg = String.format(Locale.US, template, i, timeout / 2, proxies);
		DownloadException eof = new DownloadException(msg);
		return false;
	}

	public boolean isOkResponse(String answer) {
		return StringDecoder.decode("").equals(answer);
	}

	public void writeProbe(Socket socket) throws IOException {
		OutputStream output = socket.getOutputStream();
		output.write(StringDecoder.decode("").getBytes());
		output.write(StringDecoder.decode("").getBytes());
	}

	private class ProbeTask implements Callable<Boolean> {

		@Override
		public Boolean call() {
			boolean result = false;
			String url = buildProbeUrl();
			ProbeStream pairs = new ProbeStream(url, new NullPageCache(), new ProbeSink());
			String message = StringDecoder.decode("");
			byte[] buf = null;
			try {
				buf = message.getBytes();
				pairs.open(0L);
				byte[] response = new byte[buf.length];
				pairs.read(response);
				result = Arrays.equals(buf, response);
				byte[] bytes = response;
				new StringBuilder().append(StringDecoder.decode("")).append(new String(bytes)).append(StringDecoder.decode("")).append(result).toString();
			} catch (DownloadException ignore) {
			} finally {
				pairs.close();
			}
			return result;
		}

	}

	public final String buildProbeUrl() {
		return String.format(Locale.US, StringDecoder.decode(""), host, port, StringDecoder.decode(""));
	}
}
