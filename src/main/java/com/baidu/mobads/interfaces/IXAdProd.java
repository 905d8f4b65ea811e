package com.baidu.mobads.interfaces;

import android.widget.RelativeLayout;

/** An ad product as its requests see it. */
public interface IXAdProd {
    /** The slot view the product shows its ads in, or null. */
    RelativeLayout getProdBase();
}
