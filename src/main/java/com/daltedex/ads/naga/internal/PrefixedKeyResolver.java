package com.daltedex.ads.naga.internal;

public class PrefixedKeyResolver implements KeyedCache.KeyTransform {

	public final String prefix;

	public PrefixedKeyResolver(String prefix) {
		this.prefix = prefix;
	}

	@Override
	public String transform(String key) {
		return prefix != null ? prefix + '-' + NagaUtils.md5Of(key) : NagaUtils.md5Of(key);
	}
}
