package com.baidu.mobads.cell;

import android.os.Build;
import android.telephony.CellIdentityCdma;
import android.telephony.CellIdentityGsm;
import android.telephony.CellIdentityLte;
import android.telephony.CellIdentityWcdma;
import android.telephony.CellInfo;
import android.telephony.CellInfoCdma;
import android.telephony.CellInfoGsm;
import android.telephony.CellInfoLte;
import android.telephony.CellInfoWcdma;
import android.telephony.CellLocation;
import android.telephony.TelephonyManager;
import android.telephony.cdma.CdmaCellLocation;
import android.telephony.gsm.GsmCellLocation;

import com.baidu.mobads.MobadsPermissionSettings;
import com.baidu.mobads.utils.XAdSDKFoundationFacade;

import app.monitor.StringDecoder;

import java.lang.reflect.Method;
import java.util.Iterator;
import java.util.List;
import java.util.Locale;
import java.util.Random;

public class CellLocator {
	
	// cell station info
	class CellStation {
		public int lac;			// 位置区域码
		public int cid;			// Cell ID
		public int mcc;  		// 移动国家代码（中国的为460）
		public int mnc; 		// 移动网络号码（中国移动为00，中国联通为01）
		public char radioType;	// 'g' for GSM/LTE/WCDMA, 'w' for CDMA

		private CellStation() {
			lac = -1;
			cid = -1;
			mcc = -1;
			mnc = -1;
			radioType = '\0';
		}

		private boolean isValid() {
			return lac > -1 && cid > 0;
		}

		public String toKey() {
			if (!isValid())
				return null;
			StringBuffer sb = new StringBuffer(128);
			sb.append(radioType);
			sb.append(StringDecoder.decode(""));
			if (mcc != 460) {
				sb.append(mcc);
			}
			sb.append(String.format(Locale.CHINA, StringDecoder.decode(""),
					new Object[] { Integer.valueOf(mnc),
							Integer.valueOf(lac), Integer.valueOf(cid) }));
			return sb.toString();
		}

	}

	public CellLocator(String phoneInfo) {
		android.content.Context context = XAdSDKFoundationFacade.getInstance().getApplicationContext();
		telephonyManager = context == null ? null
				: (TelephonyManager) context.getSystemService(android.content.Context.TELEPHONY_SERVICE);
		cellInfo = new CellStation();
		tag = null;
		tag = StringDecoder.decode("") + phoneInfo + StringDecoder.decode("");
	}

	public String getEncodedLocation() {
		if (!MobadsPermissionSettings
				.hasPermissionGranted(StringDecoder.decode(""))) {
			return "";
		}
		try {
			return resolveLocation(10);
		} catch(Exception localException){}
		return null;
	}

	private String resolveLocation(int timeoutMillis) {
		String currentLocation = null;
		try {
			CellStation cell = findRegisteredCell();
			if (cell != null && cell.isValid()) {
				cellInfo = cell;
			} else {
				CellLocation cellLocation = telephonyManager.getCellLocation();
				updateFromCellLocation(cellLocation);
			}
			currentLocation = cellInfo.toKey();
		} catch (Exception localException1) {
		}
		if (currentLocation == null) {
			currentLocation = StringDecoder.decode("");
		}
		if (currentLocation.equals(StringDecoder.decode(""))){
			return null;
		}		
		String encodedLocation = 
				StringDecoder.decode("") + System.currentTimeMillis() + tag;
		return encryptString(currentLocation + encodedLocation);
	}

	private void updateFromCellLocation(CellLocation cellLocation) {
		if (cellLocation == null || telephonyManager == null) 
			return;

		CellStation cell = new CellStation();
		String mcc_mnc = telephonyManager.getNetworkOperator();
		if (mcc_mnc != null && mcc_mnc.length() > 0) {
			try {
				if (mcc_mnc.length() >= 3) {
					int i = Integer.valueOf(mcc_mnc.substring(0, 3));
					if (i < 0) {
						i = cellInfo.mcc;
					}
					cell.mcc = i;
				}
				mcc_mnc = mcc_mnc.substring(3);
				if (mcc_mnc != null) {
					char atester[] = mcc_mnc.toCharArray();
					int digiLength = 0;
					for (; digiLength < atester.length
							&& Character.isDigit(atester[digiLength]); digiLength++);
					int i = Integer.valueOf(mcc_mnc.substring(0, digiLength));
					if (i < 0) {
						i = cellInfo.mnc;
					}
					cell.mnc = i;
				}
			} catch (Exception localException) {
			}
		}
		if (cellLocation instanceof GsmCellLocation) {
			cell.radioType = 'g';
			GsmCellLocation gsmCellLocation = (GsmCellLocation) cellLocation;
			cell.lac = gsmCellLocation.getLac();
			cell.cid = gsmCellLocation.getCid();
		} else if (cellLocation instanceof CdmaCellLocation) {
			cell.radioType = 'w';
			if (cdmaClass == null) {
				try {
					cdmaClass = Class.forName(StringDecoder.decode(""));

					getBaseStationIdMethod = cdmaClass.getMethod(StringDecoder.decode(""));
					getNetworkIdMethod = cdmaClass.getMethod(StringDecoder.decode(""));
					getSystemIdMethod = cdmaClass.getMethod(StringDecoder.decode(""));
				} catch (Exception exception) {
					cdmaClass = null;
					return;
				}
			}
			if (cdmaClass != null && cdmaClass.isInstance(cellLocation)) {
				try {
					int snetWorkIdVal = (Integer) getSystemIdMethod.invoke(cellLocation);
					if (snetWorkIdVal < 0) {
						snetWorkIdVal = cellInfo.mnc;
					}
					cell.mnc = snetWorkIdVal;
					cell.cid = (Integer) getBaseStationIdMethod.invoke(cellLocation);
					cell.lac = (Integer) getNetworkIdMethod.invoke(cellLocation);
				} catch (Exception exception1) {
					return;
				}
			}
		}
		if (cell.isValid()) {
			cellInfo = cell;
		}
	}

	/**
	 * 获取CellStation信息
	 * 
	 */
	private CellStation findRegisteredCell() {
		if (Integer.valueOf(Build.VERSION.SDK_INT) < 17) {
			return null;
		}
		CellStation register = null;
		try {
			List allCellInfo = telephonyManager.getAllCellInfo();
			if (allCellInfo != null && allCellInfo.size() > 0) {
				for (Iterator cellInfo = allCellInfo.iterator(); cellInfo.hasNext();) {
					CellInfo cellInfo_ = (CellInfo) cellInfo.next();
					if (!cellInfo_.isRegistered())
						continue;
					register = parseCellInfo(cellInfo_);
					if (register == null)
						continue;
					// only the first registered cell is considered
					if (!register.isValid()) {
						register = null;
					}
					break;
				}
			}
		} catch (Exception localException) {
		} catch (NoSuchMethodError e) {
			return null;
		}
		return register;
	}

	private CellStation parseCellInfo(CellInfo cellInfo) {
		int sdkVer = Integer.valueOf(Build.VERSION.SDK_INT);
		if (sdkVer < 17) {
			return null;
		}
		CellStation cell = new CellStation();
		boolean flag = false;
		if (cellInfo instanceof CellInfoGsm) {
			flag = true;
			CellIdentityGsm cellIdentity = ((CellInfoGsm) cellInfo).getCellIdentity();
			cell.mcc = normalizeCellValue(cellIdentity.getMcc());
			cell.mnc = normalizeCellValue(cellIdentity.getMnc());
			cell.lac = normalizeCellValue(cellIdentity.getLac());
			cell.cid = normalizeCellValue(cellIdentity.getCid());
			cell.radioType = 'g';
		} else if (cellInfo instanceof CellInfoCdma) {
			CellIdentityCdma cellIdentity = ((CellInfoCdma) cellInfo).getCellIdentity();
			cell.mnc = normalizeCellValue(cellIdentity.getSystemId());
			cell.lac = normalizeCellValue(cellIdentity.getNetworkId());
			cell.cid = normalizeCellValue(cellIdentity.getBasestationId());
			cell.radioType = 'w';
		} else if (cellInfo instanceof CellInfoLte) {
			flag = true;
			CellIdentityLte cellIdentity = ((CellInfoLte) cellInfo).getCellIdentity();
			cell.mcc = normalizeCellValue(cellIdentity.getMcc());
			cell.mnc = normalizeCellValue(cellIdentity.getMnc());
			cell.lac = normalizeCellValue(cellIdentity.getTac());
			cell.cid = normalizeCellValue(cellIdentity.getCi());
			cell.radioType = 'g';
		}
		try {
			if (sdkVer >= 18 && !flag && (cellInfo instanceof CellInfoWcdma)) {
				CellIdentityWcdma cellIdentity = ((CellInfoWcdma) cellInfo).getCellIdentity();
				cell.mcc = normalizeCellValue(cellIdentity.getMcc());
				cell.mnc = normalizeCellValue(cellIdentity.getMnc());
				cell.lac = normalizeCellValue(cellIdentity.getLac());
				cell.cid = normalizeCellValue(cellIdentity.getCid());
				cell.radioType = 'g';
			}
		} catch (Exception localException) {
		}
		return cell;

	}

	// XOR the bytes with a random key, then append the key and one random byte
	private static String encryptString(String str) {
		if (str == null) {
			return null;
		}
		byte src[] = str.getBytes();
		int key = new Random().nextInt(255);
		int magic = new Random().nextInt(255);
		byte ret[] = new byte[src.length + 2];
		int retIndex = 0;
		for (byte b1 : src) {
			ret[retIndex++] = (byte) (b1 ^ key);
		}

		ret[retIndex++] = (byte) key;
		ret[retIndex] = (byte) magic;
		return base64Encode(ret);
	}

	// base64编码格式
	private static char encodeTable[];
	static {
		encodeTable = StringDecoder.decode("")
				.toCharArray();
	}

	private static String base64Encode(byte src[]) {
		char dst[] = new char[(src.length + 2) / 3 * 4];
		int dstIndex = 0;
		for (int i = 0; i < src.length;) {
			int val = (src[i++] & 0xff) << 8;
			boolean d2 = false;
			boolean d3 = false;
			if (i < src.length) {
				val |= src[i] & 0xff;
				d2 = true;
			}
			val <<= 8;
			i++;
			if (i < src.length) {
				val |= src[i] & 0xff;
				d3 = true;
			}
			dst[dstIndex + 3] = getEncodeChar(d3, 63 - (val & 0x3f));
			val >>= 6;
			dst[dstIndex + 2] = getEncodeChar(d2, 63 - (val & 0x3f));
			val >>= 6;
			dst[dstIndex + 1] = encodeTable[63 - (val & 0x3f)];
			val >>= 6;
			dst[dstIndex + 0] = encodeTable[63 - (val & 0x3f)];
			i++;
			dstIndex += 4;
		}

		return new String(dst);
	}

	// missing input bytes map to the padding entry at index 64
	private static char getEncodeChar(boolean flag, int b) {
		if (flag) {
			return encodeTable[b];
		} else {
			return encodeTable[64];
		}
	}

	private int normalizeCellValue(int i) {
		return i != 0x7fffffff ? i : -1;
	}

	// telephony manager
	private TelephonyManager telephonyManager;

	private CellStation cellInfo;

	private String tag;

	private static Class<?> cdmaClass;
	private static Method getBaseStationIdMethod;
	private static Method getNetworkIdMethod;
	private static Method getSystemIdMethod;
}
