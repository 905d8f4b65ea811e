package com.daltedex.ads.naga.internal;

public class KeyedRunnable implements Runnable
{
    public final ResultHolder host;
    public final String key;

    public KeyedRunnable( ResultHolder host, String key )
    {
        this.host = host;
        this.key = key;
    }

    @Override
    public void run()
    {
        ( ( ResultCallback ) host.listener ).deliver( key );
    }
}
