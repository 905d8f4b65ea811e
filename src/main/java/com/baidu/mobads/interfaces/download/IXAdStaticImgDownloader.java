package com.baidu.mobads.interfaces.download;

import java.util.Observer;

/** Downloads one image to a file; on success its observers get the list [address, file path]. */
public interface IXAdStaticImgDownloader {
    void addObserver(Observer observer);

    void start();
}
