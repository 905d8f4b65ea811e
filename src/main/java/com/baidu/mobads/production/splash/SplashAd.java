package com.baidu.mobads.production.splash;

import android.content.Context;
import android.os.Handler;
import android.text.TextUtils;
import android.widget.RelativeLayout;

import com.baidu.mobads.constants.AdTimingConstants;
import com.baidu.mobads.openad.event.AdEvent;
import com.baidu.mobads.interfaces.IXAdConstants4PDK;
import com.baidu.mobads.interfaces.IXAdContainer;
import com.baidu.mobads.interfaces.IXAdInstanceInfo;
import com.baidu.mobads.interfaces.IXAdRequestInfo;
import com.baidu.mobads.interfaces.IXAdResponseInfo;
import com.baidu.mobads.interfaces.utils.IXAdConstants;
import com.baidu.mobads.interfaces.utils.IXAdLogger;
import com.baidu.mobads.interfaces.utils.IXAdURIUitls;
import com.baidu.mobads.openad.download.HttpDownloader;
import com.baidu.mobads.openad.interfaces.download.IOAdDownloader;
import com.baidu.mobads.production.AdLoadCallback;
import com.baidu.mobads.production.AdProduction;
import com.baidu.mobads.report.AdReporter;
import com.baidu.mobads.utils.AdWebViewFactory;
import com.baidu.mobads.utils.PackageUtils;
import com.baidu.mobads.utils.XAdSDKFoundationFacade;
import com.baidu.mobads.vo.AdRequest;
import com.baidu.mobads.vo.AdRequestData;
import com.baidu.mobads.vo.XAdInstanceInfo;
import com.baidu.mobads.openad.request.AdEventInfo;

import app.monitor.StringDecoder;

import java.io.File;
import java.net.HttpURLConnection;
import java.net.MalformedURLException;
import java.net.URL;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Observer;

import org.json.JSONException;
import org.json.JSONObject;

public class SplashAd extends AdProduction {

	private boolean closed = false;

	private SplashSlot splashSlot;
	protected final IXAdLogger logger = XAdSDKFoundationFacade.getInstance().getAdLogger();

	Context context;
	private int index;
	private static int preloadMode;
	private static boolean preloadEnabled;

	@Override
	public IXAdRequestInfo getAdRequestInfo() {
		return this.getSplashSlot();
	}

	public SplashAd(Context context, RelativeLayout mainView,
			String appSec, boolean enableAdByClick, int w, int h, int index,
			int timeoutMillis) {
		super(context);
		this.setId(appSec);
		this.setActivity(context);
		this.setAdSlotBase(mainView);
		this.slotType = IXAdConstants4PDK.SlotType.SLOT_TYPE_SPLASH;
		this.context = context;
		this.timeoutMillis = timeoutMillis;
		this.index = index;
		this.splashSlot = new SplashSlot(this.getApplicationContext(), this.slotType);
		this.splashSlot.setAdClickEnabled(enableAdByClick);
		// set adaction
		IXAdConstants adc = XAdSDKFoundationFacade.getInstance().getAdConstants();
		String actionTypes = null;
		if (enableAdByClick) {
			List<String> actionList = new ArrayList<String>();
			actionList.add(adc.getSupportedActionType4RequestingNone());
			actionList.add(adc.getSupportedActionType4RequestingLandingPage());
			actionList.add(adc.getAdditionalActionType());
			XAdSDKFoundationFacade.getInstance().getPackageUtils();
			if (PackageUtils.isDownloadSupported(context)) {
				actionList.add(adc.getSupportedActionType4RequestingDownload());
			}
			actionTypes = XAdSDKFoundationFacade.getInstance().getCommonUtils().join(actionList);
		} else {
			actionTypes = adc
					.getSupportedActionType4RequestingNone();
		}
		this.splashSlot.setSupportedActionTypes(actionTypes);
		this.splashSlot.setWidth(w);
		this.splashSlot.setHeight(h);
		this.splashSlot.setAdPlaceId(appSec);
		this.registerPlaceId(appSec);
	}

	@Override
	public void request() {
		AdTimingConstants.requestTime = System.currentTimeMillis();
		prepareRequest();
		requestAd(this.splashSlot);
        try {
          	 AdWebViewFactory.create(getActivity(),  getActivity().getBaseContext())
               		.loadDataWithBaseURL(null,"", StringDecoder.decode(""),
                            StringDecoder.decode(""), null);
            } catch (Exception e) {
            }
	}

	@Override
	public void handleRequestResult(AdEventInfo timeEvent,
			AdLoadCallback callback, int index) {
		AdRequestData reqData = (AdRequestData) currentRequest.getRequestData();
		JSONObject customParams = reqData.getAttribute();
		if (customParams == null) {
			customParams = new JSONObject();
		}
		try {
		    customParams.put(StringDecoder.decode(""), preloadEnabled);
		    customParams.put(StringDecoder.decode(""), preloadMode);
		    customParams.put(StringDecoder.decode(""), true);
		} catch (JSONException e) {
		}
		reqData.setAttribute(customParams);
		callback.deliverIndex(timeEvent, index);
	}

    @Override
    public void onAdLoaded(IXAdContainer mgr, HashMap<String, Object> msg) {
        AdTimingConstants.loadedTime = System.currentTimeMillis();
        try {
            HashMap<String, String> reporterMap = new HashMap<String, String>();
            reporterMap.put(StringDecoder.decode(""), String.valueOf(AdTimingConstants.initTime));
            reporterMap.put(StringDecoder.decode(""), String.valueOf(AdTimingConstants.requestTime));
            reporterMap.put(StringDecoder.decode(""), String.valueOf(AdTimingConstants.responseTime));
            reporterMap.put(StringDecoder.decode(""), String.valueOf(AdTimingConstants.parseTime));
            reporterMap.put(StringDecoder.decode(""), String.valueOf(AdTimingConstants.containerTime));
            reporterMap.put(StringDecoder.decode(""), String.valueOf(AdTimingConstants.renderTime));
            reporterMap.put(StringDecoder.decode(""), String.valueOf(AdTimingConstants.loadedTime));
            reporterMap.put(StringDecoder.decode(""), String.valueOf(this.closed));
            IXAdResponseInfo resInfo = getAdResponseInfo();
            IXAdInstanceInfo instanceInfo = null;
            if (resInfo != null) {
                instanceInfo = resInfo.getPrimaryAdInstanceInfo();
            }

            JSONObject jObject = splashSlot.getRequestData().getAttribute();
            if (jObject == null) {
                jObject = new JSONObject();
            }
            try {
                jObject.put(StringDecoder.decode(""), this.index);
            } catch (JSONException e) {
            }
            ((AdRequestData) splashSlot.getRequestData()).setAttribute(jObject);

            AdReporter.getInstance().reportAdEventMap(context, StringDecoder.decode(""), instanceInfo,
                    splashSlot.getRequestData(), reporterMap);
        } catch (Exception e) {
        }
        if (closed) {
            return;
        }

        this.start();
        Handler hd = new Handler(context.getMainLooper());
        this.dispatchEvent(new AdEvent(StringDecoder.decode("")));

        try {
            if (msg == null) {
                handleDisplay(hd);
            } else {
                IXAdInstanceInfo instanceInfo = (IXAdInstanceInfo) msg.get(StringDecoder.decode(""));
                IXAdInstanceInfo.CreativeType creativeType = instanceInfo.getCreativeType();
                if (creativeType == IXAdInstanceInfo.CreativeType.VIDEO
                        || creativeType == IXAdInstanceInfo.CreativeType.RICH_MEDIA) {
                    AdReporter.getInstance().reportAdEvent(context, StringDecoder.decode(""), instanceInfo, splashSlot.getRequestData(),
                            StringDecoder.decode(""));
                } else {
                    handleDisplay(hd);
                }
            }
        } catch (Exception e) {
        }
    }

    private void handleDisplay(Handler handler) {
    }


	@Override
	public void close() {
		this.closed = true;
		try {
			IXAdResponseInfo resInfo =  this.getAdResponseInfo();
			IXAdInstanceInfo instanceInfo = null;
			if (resInfo != null) {
				instanceInfo = resInfo.getPrimaryAdInstanceInfo();	
			}
			AdReporter.getInstance().reportAdEventMap(context, StringDecoder.decode(""),
					instanceInfo, this.splashSlot.getRequestData(), (HashMap) null);
		} catch (Exception e) {
			this.logger.e(e);
		}
	}

	@Override
    public void onAdStarted(IXAdContainer mgr, HashMap<String, Object> msg) {
        if (msg != null) {
            IXAdInstanceInfo instanceInfo = (IXAdInstanceInfo) msg.get(StringDecoder.decode(""));
            IXAdInstanceInfo.CreativeType creativeType = instanceInfo.getCreativeType();
            if (creativeType == IXAdInstanceInfo.CreativeType.VIDEO || creativeType == IXAdInstanceInfo.CreativeType.RICH_MEDIA) {
                AdReporter.getInstance().reportAdEvent(context, StringDecoder.decode(""), instanceInfo, splashSlot.getRequestData(),
                        StringDecoder.decode(""));
            }
        }
    }

	public AdRequest getSplashSlot() {
		return splashSlot;
	}

	@Override
	public void startRender() {
		AdTimingConstants.renderTime = System.currentTimeMillis();
		if(this.adContainer!=null){
			adContainer.load();
		}else{
			logger.e(StringDecoder.decode(""));
		}
	}

	@Override
	public boolean shouldCheckCreative(IXAdInstanceInfo adInfo) {
		return needsCreativeCheck(adInfo);
	}

    @Override
    public void onCreativeChecked(boolean val,
            IXAdInstanceInfo adInfo) {
        if (needsCreativeCheck(adInfo)) {
            AdReporter.getInstance().reportAdEvent(context, StringDecoder.decode(""), adInfo, this.splashSlot.getRequestData(),
                    StringDecoder.decode("") + val);
            if (!val) {
                this.handleError(StringDecoder.decode(""));
            }
        }
    }

	@Override
	public void onAdStopped(IXAdContainer mgr, HashMap<String, Object> msg) {
		super.onAdStopped(mgr, msg);
		if (msg != null) {
			try {
				String logUrl = (String) msg.get(StringDecoder.decode(""));
				if (!TextUtils.isEmpty(logUrl)) {
					AdReporter.getInstance().reportAdEvent(context, StringDecoder.decode(""), null, this.splashSlot.getRequestData(), StringDecoder.decode(""), logUrl);
				}
			} catch (Exception e) {
			}
		}
	}

	@Override
	public String getCreativeUrl(IXAdInstanceInfo adInfo) {
		if (isMainPictureCreative(adInfo)) {
			return adInfo.getMainPictureUrl();
		} else {
			return super.getCreativeUrl(adInfo);
		}
	}

	@Override
	public boolean shouldDownloadCreative(IXAdInstanceInfo adInfo) {
		return isMainPictureCreative(adInfo) || isSplash3D();
	}

	String localDir;
	String localFileName;

	private Observer ob = new SplashDownloadObserver(this);

	@Override
	public void downloadSplashAd() {
		if (!isSplash3D()) {
			return;
		}

		IXAdURIUitls uriUitls = XAdSDKFoundationFacade.getInstance().getURIUitls();
		this.localDir = XAdSDKFoundationFacade.getInstance().getIoUtils().getStoreagePath(this.context);
		this.localFileName = XAdSDKFoundationFacade.getInstance().getCommonUtils().getMD5(StringDecoder.decode(""));

		File existingFile = new File(localDir + localFileName);

		try {
			URL url = new URL(uriUitls.replaceURLWithSupportProtocol(StringDecoder.decode("")));

			if (this.needsDownload(existingFile, url)) {
				((XAdInstanceInfo) this.adInstanceInfo).setSplash3DLocalUrl(null);// as no local url by default
				IOAdDownloader cdown = new HttpDownloader(context, url, localDir, localFileName, 1, localFileName, null);
				cdown.addObserver(ob);
				cdown.start();
			} else {
				this.onLocalFileReady(localDir + localFileName);
			}
		} catch (MalformedURLException e) {
		}
	}

	final void onLocalFileReady(String path) {
		((XAdInstanceInfo) this.adInstanceInfo).setSplash3DLocalUrl(path);
		if (isSplash3D() && TextUtils.isEmpty(((XAdInstanceInfo) this.adInstanceInfo).getLocalCreativeURL())) {
			this.logger.e(StringDecoder.decode(""));
		} else {
			this.notifyLoaded(StringDecoder.decode(""));
		}
	}

	private boolean needsDownload(File existingFile, URL url) {
		if (existingFile.exists()) {
			try {
				long contentLen = 0;
				HttpURLConnection connection = (HttpURLConnection) url.openConnection();
				connection.setRequestMethod(StringDecoder.decode(""));
				contentLen = Integer.parseInt(connection.getHeaderField(StringDecoder.decode("")));
				XAdSDKFoundationFacade.getInstance().getURIUitls().closeHttpURLConnection(connection);
				if (contentLen > 0 && existingFile.length() == contentLen) {
					return false;
				}
			} catch (Exception e) {
				return true;
			}
		}
		return true;
	}

  @Override
	public boolean isSplash() {
		return true;
	}

    public static boolean getPreloadEnabled() {
        return preloadEnabled;
    }

    public static void setPreloadEnabled(boolean enabled) {
        preloadEnabled = enabled;
    }

    public static void setPreloadMode(int mode) {
        preloadMode = mode;
    }

    @Override
    public void initTimeout() {
    }

    @Override
    public void handleResponse(IXAdResponseInfo adResponsedata) {
    }
}
