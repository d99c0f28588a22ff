package com.gardetor.pgmp2sdk;

import android.app.Activity;
import android.content.Context;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.content.res.Resources;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Point;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;
import android.os.Build;
import android.os.Bundle;
import android.util.Base64;
import android.util.DisplayMetrics;
import android.util.Log;
import android.view.Display;
import android.view.WindowManager;

import java.io.ByteArrayInputStream;
import java.io.InputStream;
import java.net.InetAddress;
import java.net.NetworkInterface;
import java.net.SocketException;
import java.util.ArrayList;
import java.util.Enumeration;
import java.util.List;

public class AppUtils {
	
	/**
	 * 백분율 계산
	 * @param percentNum : 백분율 숫자
	 * @param worth : 백분율 가치숫자(해상도수치)
	 * @return : 백분율값
	 */
	public static int getPixelByPercent(int percentNum, int worth) {
		int calcPixel = 0;
		if(percentNum > 0) {
			calcPixel = (worth * percentNum) / 100;
		}
		return calcPixel;
	}

	/**
	 * 1.단말의 대한 실제 가로, 세로 픽셀에 따라서 픽셀값을 구해오는 함수
	 * 2.짧은 변 480 기준에 대한 비율을 계산하여 px을 반환함.
	 * <br>
	 * @param basePixel : 기본 작업코드의 해상도수치
	 * @param displayWidth : 실제 단말기 가로픽셀
	 * @param displayHeight : 실제 단말기 세로픽셀
	 * @return 실제 픽셀
	 */
	public static int getPixelByWorkDevice(int basePixel, int displayWidth, int displayHeight) {
		int calcPixel;
		try {
			int compareValue;
			if(displayHeight < displayWidth) {
				double tmpWidth = 480 * ((double)displayWidth/(double)displayHeight);
				compareValue = (int)Math.ceil(tmpWidth);
				calcPixel = (displayWidth * basePixel) / compareValue;
			} else {
				double tmpWidth = 480 * ((double)displayHeight/(double)displayWidth);
				compareValue = (int)Math.ceil(tmpWidth);
				calcPixel = (displayHeight * basePixel) / compareValue;
			}
		} catch(Exception e) {
			e.printStackTrace();
			if(displayHeight < displayWidth) {
				calcPixel = displayWidth;
			} else {
				calcPixel = displayHeight;
			}
		}
		return calcPixel;
	}

	/**
	 * 화면 가로 사이즈를 가져옴.
	 * @param ctx : Context
	 * @return 가로 pixel
	 */
	public static int getDisplayWidth(Context ctx) {
		int width = 0;
		WindowManager wm = null;
		Display display = null;
		try {
			wm = (WindowManager) ctx.getSystemService(Context.WINDOW_SERVICE);
			display = wm.getDefaultDisplay();
			if (Build.VERSION.SDK_INT > 13)
			{
				Point size = new Point();
				display.getSize(size);
				width = size.x;
			}
			else
			{
				width = display.getWidth();  // deprecated
			}
		} catch(Exception e) {
			e.printStackTrace();
		} finally {
			wm = null;
			display = null;
		}
		return width;
	}
	
	/**
	 * 화면 세로 사이즈를 가져옴.
	 * @param ctx : Context
	 * @return 세로 pixel
	 */
	public static int getDisplayHeight(Context ctx) {
		int height = 0;
		WindowManager wm = null;
		Display display = null;
		try {
			wm = (WindowManager) ctx.getSystemService(Context.WINDOW_SERVICE);
			display = wm.getDefaultDisplay();
			if (Build.VERSION.SDK_INT > 13)
			{
				Point size = new Point();
				display.getSize(size);
				height = size.y;
			}
			else
			{
				height = display.getHeight();  // deprecated
			}
		} catch(Exception e) {
			e.printStackTrace();
		} finally {
			wm = null;
			display = null;
		}
		return height;
	}
	
	
	/**
	 * 상단의 상태바 높이(+5px)를 구해오는 함수<br>
	 * <br>
	 * @param ctx : Context 
	 * @return 상태바높이 pixel
	 */
	public static int getStatusBarHeight(Context ctx) {
		int statusBarHeight = 0;
		try {
			int resourceId = ctx.getResources().getIdentifier("status_bar_height", "dimen", "android");
			if (resourceId > 0) {
				statusBarHeight = ctx.getResources().getDimensionPixelSize(resourceId) + 5;
			}
		} catch(Exception e) {
			e.printStackTrace();
		}
		return statusBarHeight;
	}
	
	
	/**
	 * DP값을 디바이스의 pixel 밀도(density)에 맞춰 픽셀로 변환함.<br>
	 * <br>
	 * @param dp : dpi값
	 * @param activity : Activity
	 * @return float값 pixel
	 */
	public static float convertDpToPixel(float dp, Activity activity){
	    Resources resources = activity.getResources();
	    DisplayMetrics metrics = resources.getDisplayMetrics();
	    float px = dp * (metrics.densityDpi / 160f);
	    return px;
	}
	
	
	/**
	 * Base64 인코딩 문자열 -> Bitmap 변환
	 * @param image
	 * @param width
	 * @param height
	 * @return
	 */
	public static Bitmap ConvertToImage(String image, float width, float height) {
        Bitmap bitmap = null;
        try {
            BitmapFactory.Options opts = new BitmapFactory.Options();
            opts.inPreferredConfig = Bitmap.Config.RGB_565;
            opts.inSampleSize = 1;
            opts.inPurgeable = true;
            opts.inDither = true;
            byte[] decodedString = Base64.decode(image.getBytes(), Base64.DEFAULT);
            InputStream inputStream = new ByteArrayInputStream(decodedString);
            Bitmap btp = BitmapFactory.decodeStream(inputStream, null, opts);
            Bitmap resized = Bitmap.createScaledBitmap(btp, (int)(width), (int)(height), true);
            bitmap = resized;
            
            //메모리초기화
			try {
				if(resized != null && resized.hashCode() != bitmap.hashCode()) {
                    btp.recycle(); btp = null; resized.recycle(); resized = null;
                    System.gc();
                }
			} catch(Exception e) {
				e.getStackTrace();
			}
        } catch (Exception ex) {
            ex.printStackTrace();
            bitmap = null;
        }

        return bitmap;
    }
	
	
	/**
	 * Base64 인코딩 문자열 -> Drawable 변환
	 * @param imageCode
	 * @param width
	 * @param height
	 * @return
	 */
	public static Drawable getDrawableImage(String imageCode, float width, float height) {
		Drawable drawable = null;
		if(imageCode != null && !imageCode.isEmpty()) {
			Bitmap bitmapImg = ConvertToImage(imageCode, width, height);
			if(bitmapImg != null) {
				drawable =  new BitmapDrawable(null, bitmapImg);
				//메모리초기화
				bitmapImg = null;
			}
		}
		
		return drawable;
	}
	
	/**
	 * 해당디바이스의 내부 IP주소값 받아오기
	 * @return List<String> 내부IP리스트
	 */
	protected static List<String> getLocalIpAddress() {
		List<String> ipList = new ArrayList<String>();
	    try {
	        for (Enumeration<NetworkInterface> en = NetworkInterface.getNetworkInterfaces(); en.hasMoreElements();) {
	            NetworkInterface intf = en.nextElement();
	            for (Enumeration<InetAddress> enumIpAddr = intf.getInetAddresses(); enumIpAddr.hasMoreElements();) {
	                InetAddress inetAddress = enumIpAddr.nextElement();
	                if (!inetAddress.isLoopbackAddress()) {
	                    String ip = inetAddress.getHostAddress().toString();
	                    ipList.add(ip);
	                }
	            }
	        }
	    } catch (SocketException e) {
	        e.printStackTrace();
	    }
	    
		return ipList;
	}
	
	
	
	/**
	 * AndroidManifest.xml 에서 application 태그에 설정한 metadata 요소를 읽어옴.
	 * @param activity : get Target Activity instance
	 * @param metaDataName : setting metaDataName
	 * @return String : metaData에 설정된 문자열 return
	 */
	public static String getAndroidManifestMetaData(Activity activity, final String metaDataName) {
		String aValue = null;
		if(activity != null && metaDataName != null && !metaDataName.isEmpty()) {
			try {
		        ApplicationInfo ai; 
				ai = activity.getPackageManager().getApplicationInfo(activity.getPackageName(), PackageManager.GET_META_DATA);
				if (ai != null) {
			        Bundle bundle = ai.metaData;
			        // meta-data가 없는 앱이면 metaData는 null
			        if (bundle != null) aValue = bundle.getString(metaDataName);
				}
			} catch (PackageManager.NameNotFoundException e) {
				aValue = null;
				e.printStackTrace();
			}
		}
		
		return aValue;
	}
	
	/**
	 * AndroidManifest.xml 에서 &lt;uses-permission/&gt; 태그에 설정한 것이 있으면 true, 없으면 false.<br>
	 * 마쉬멜로(Android 6.0)에서 기능권한을 동적으로 설정할 필요가 있을 때 사용.<br>
	 *<br>
	 * @param activity : activity instance
	 * @param usesPermissionName : 권한명 (예: Manifest.permission.WRITE_EXTERNAL_STORAGE) <br>
	 * @return<br>
	 */
	public static boolean isAndroidManifestInUserPermission(Activity activity, final String usesPermissionName) {
		boolean sw = false;
		if(activity != null && usesPermissionName != null && !usesPermissionName.isEmpty()) {
			try {
		        PackageInfo packageInfo = activity.getPackageManager().getPackageInfo(activity.getPackageName(), PackageManager.GET_PERMISSIONS);
		        if (packageInfo.requestedPermissions != null) {
		            for (int i = 0; i < packageInfo.requestedPermissions.length; i++) {
		                if (packageInfo.requestedPermissions[i].equals(usesPermissionName)) {
		                	sw = true;
		                	break;
		                }
		            }
		        }
			} catch (PackageManager.NameNotFoundException e) {
				sw = false;
				e.printStackTrace();
			}
		}
		return sw;
	}
	
	/**
	 * 해당 앱의 TargetSdkVersion값 return
	 * @param activity : Activity
	 * @return int
	 */
	public static int getTargetSdkVersion(Activity activity) {
		int apkTargetSdkVersion = 0;
		try {
			PackageInfo packageInfo = activity.getPackageManager().getPackageInfo(activity.getPackageName(), 0);
			apkTargetSdkVersion = packageInfo.applicationInfo.targetSdkVersion;
		} catch (PackageManager.NameNotFoundException e) {
			Log.e(AppConst.TAG, e.getMessage());
		}
		return apkTargetSdkVersion;
	}
	
	/**
	 * (마쉬멜로)Android 6.0 이상인 경우 checkSelfPermission체크 해야 하는 경우 
	 */
	public static boolean isOverVersion_M() {
		return (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) ? true : false;
	}
	/**
	 * (LOLLIPOP)Android 5.0 이상인 경우  
	 */
	public static boolean isOverVersion_LOLLIPOP() {
		return (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) ? true : false;
	}
	
	/**
	 * (젤리빈) 4.1 이상인 경우  
	 */
	public static boolean isOverVersion_JELLY_BEAN() {
		return (Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN) ? true : false;
	}
}
