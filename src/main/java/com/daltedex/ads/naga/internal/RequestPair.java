package com.daltedex.ads.naga.internal;

import java.util.List;

public class RequestPair {

	public final RequestSpec header;
	public final List<String> names;
	public final List<String> values;

	public RequestPair(RequestSpec header, List<String> names, List<String> values) {
		this.header = header;
		this.names = names;
		this.values = values;
	}
}
