package com.daltedex.ads.naga.internal;

public class DispatchTask implements Runnable {

	public final Message2 message;

	public DispatchTask(DispatchHandler handler, Message2 message) {
		this.message = message;
	}

	@Override
	public void run() {
		Dispatcher.instance.dispatch(message);
	}

}
