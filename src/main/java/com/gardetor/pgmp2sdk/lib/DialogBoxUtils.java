package com.gardetor.pgmp2sdk.lib;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;

import com.gardetor.pgmp2sdk.AppUtils;

/**
 * 다이얼로그(Dialog Box) 유틸
 */
public class DialogBoxUtils {

	/** 인스턴스 */
	private DialogBoxUtils() {}
	
	
	/**
	 * Sentinel for "no result code". The button listeners call setResult only for codes greater
	 * than this, so -999 or lower finishes without setting a result, while RESULT_OK (-1) or
	 * RESULT_CANCELED (0) are passed through.
	 */
	private final int noneResultCode = -999;
	/**
	 * Sentinel for "no action". It matches no case in getActionIntent, which then returns null, so
	 * the button starts nothing.
	 */
	private final int noneActionCode = -999;
	
	
	/**
	 * Holder idiom: the JVM creates the single instance only on the first getInstance call, and
	 * class initialization makes that thread-safe without locking.
	 */
	private static class Singleton {
		private static final DialogBoxUtils instance = new DialogBoxUtils();
	}
	
	public static DialogBoxUtils getInstance() {
		return Singleton.instance;
	}


	
	/**
	 * 알람(Alert) Dialog객체 생성
	 * @param activity
	 * @param context
	 * @param title
	 * @param message
	 * @param isFinish
	 * @param resultCode
	 * @return
	 */
	private AlertDialog createAlertDialog(final Activity activity, Context context, String title, String message, final boolean isFinish, final int resultCode) {
		AlertDialog dailog = null;
		// Returns null when activity or context is null; every caller checks for null and then
		// shows nothing, so the call quietly does nothing. context drives the builder, while
		// activity is the one that gets the result and is finished.
		if ( activity == null

			|| context == null ) return dailog;
		
		AlertDialog.Builder builder = null;

		// Only when AppUtils.isOverVersion_LOLLIPOP() holds is the two-argument Builder used with
		// the theme argument; older devices get the context's default dialog look.
		if ( AppUtils.isOverVersion_LOLLIPOP() ) {
			builder = new AlertDialog.Builder(context, android.R.style.Theme_Material_Light_Dialog_Alert);
		} else {
			builder = new AlertDialog.Builder(context);
		}

		
		// A null or empty title or message is left unset, so the dialog shows no title area or no
		// message rather than a blank one.
		if (title != null && title.isEmpty() == false) builder.setTitle(title);
		
		if (message != null && message.isEmpty() == false) builder.setMessage(message);
			
		
		
		builder.setPositiveButton("닫기",  new DialogInterface.OnClickListener() {
					@Override
					public void onClick(DialogInterface dialog, int which) {
						// When isFinish is false, the only button just dismisses the dialog.
						if ( isFinish ) {
							// setResult has to come before finish, or the result is not delivered.
							// Codes at or below -999 skip it, so the caller sees whatever result
							// was set earlier, RESULT_CANCELED by default.
							if ( resultCode > noneResultCode ) {
								Intent myIntent = new Intent();
								activity.setResult(resultCode, myIntent);
							}
							activity.finish();
						}
					}
				});
		
		dailog = builder.create();
		return dailog;
	}
	
	
	
	/**
	 * 네트워크 경고(장애) 팝업창(메세지 가공된 네트워크 장애)
	 * @param activity
	 * @param context
	 * @param isFinish
	 */
	public void networkWarningDialogBox(Activity activity, Context context, boolean isFinish) {
		
		String message = null;
		String title = null;
		AlertDialog dialog = null;
		
		// Exceptions from building or showing the dialog are printed and swallowed, here and in
		// every show method below; the caller gets no signal that nothing appeared.
		try {
			
			title="통신장애";
			message="일시적인 통신 장애로 인해 서비스 연결이 되지 않습니다. 잠시 후 다시 시도해 주세요.";
			
			// Passes noneResultCode, so when isFinish is true the activity finishes without a
			// result of its own.
			dialog = createAlertDialog(activity, context, title, message, isFinish, noneResultCode);
			if ( dialog != null ) {
				dialog.setCanceledOnTouchOutside(false); // 팝업창 Cancel 비활성, 팝업창 영역바깥 클릭 불가하도록 설정
				dialog.show();
			}
			
		} catch(Exception e) {
			e.printStackTrace();
		} finally {
			
			title = null;
			message = null;
			dialog = null;			
		}
	}
	
	
	
	/**
	 * AlertDialog Box 생성(메세지만 팝업)
	 * @param activity
	 * @param context
	 * @param message
	 */
	public void showAlertDialogBox(Activity activity, Context context, String message) {
		// A null title goes through the same empty check, so the dialog has no title.
		showAlertDialogBox(activity, context, null, message);
	}
	
	
	/**
	 * AlertDialog Box 생성(메세지만 팝업)<br>
	 * 타이틀 Custom<br>
	 * 
	 * @param activity
	 * @param context
	 * @param title
	 * @param message
	 */
	public void showAlertDialogBox(Activity activity, Context context, String title, String message) {
		AlertDialog dialog = null;
		
		try {
			
			// isFinish is false, so the result code is never read and the close button only
			// dismisses.
			dialog = createAlertDialog(activity, context, title, message, false, noneResultCode);
			if ( dialog != null ) {
				dialog.setCanceledOnTouchOutside(false); // 팝업창 Cancel 비활성, 팝업창 영역바깥 클릭 불가하도록 설정
				dialog.show();
			}
			
		} catch(Exception e) {
			e.printStackTrace();
		} finally {
			dialog = null;			
		}
	}
	
	
	/**
	 * AlertDialog Box 생성(메세지만 팝업)<br>
	 * 팝업창의 "확인(닫기)"버튼을 누르면 앱 종료
	 * @param activity
	 * @param context
	 * @param message
	 */
	public void showAlertDialogBoxAndFinish(Activity activity, Context context, String message) {
		// Finishes without setting a result, because noneResultCode is passed.
		showAlertDialogBoxAndFinish(activity, context, message, noneResultCode);
	}
	
	
	/**
	 * AlertDialog Box 생성(메세지만 팝업)<br>
	 * 팝업창의 "확인(닫기)"버튼을 누르면 앱 종료<br>
	 * 타이틀 Custom<br>
	 * 
	 * @param activity
	 * @param context
	 * @param title
	 * @param message
	 * @param resultCode
	 */
	public void showAlertDialogBoxAndFinish(Activity activity, Context context, String title, String message, final int resultCode) {
		AlertDialog dialog = null;
		
		try {
			
			// The button always finishes the activity; resultCode is delivered only if it is
			// greater than -999.
			dialog = createAlertDialog(activity, context, title, message, true, resultCode);
			if ( dialog != null ) {
				dialog.setCanceledOnTouchOutside(false); // 팝업창 Cancel 비활성, 팝업창 영역바깥 클릭 불가하도록 설정
				dialog.show();
			}
			
		} catch(Exception e) {
			e.printStackTrace();
		} finally {
			dialog = null;			
		}
	}
	
	
	/**
	 * AlertDialog Box 생성(메세지만 팝업)<br>
	 * 팝업창의 "확인(닫기)"버튼을 누르면 앱 종료
	 * @param activity
	 * @param context
	 * @param message
	 * @param reultCode
	 */
	public void showAlertDialogBoxAndFinish(Activity activity, Context context, String message, final int reultCode) {
		// Overloads are chosen by argument types: (String, int) is message and result code, while
		// (String, String) in the next method is title and message.
		showAlertDialogBoxAndFinish(activity, context, null, message, reultCode);
	}
	
	
	/**
	 * Dialog Box 생성<br>
	 * 팝업창의 "확인(닫기)"버튼을 누르면 앱 종료<br>
	 * 타이틀 Custom<br>
	 * 
	 * @param activity
	 * @param context
	 * @param title
	 * @param message
	 */
	public void showAlertDialogBoxAndFinish(Activity activity, Context context, String title, String message) {
		showAlertDialogBoxAndFinish(activity, context, title, message, noneResultCode);
	}
	

	
	/**
	 * 확인(confirm) Dialog객체 생성
	 * @param activity
	 * @param context
	 * @param title
	 * @param message
	 * @param yesActionCode
	 * @param isYesFinish
	 * @param yesReultCode
	 * @param noActionCode
	 * @param isNoFinish
	 * @param noReultCode
	 * @return
	 */
	private AlertDialog createConfirmDialog(final Activity activity, Context context, String title, String message 
			, final int yesActionCode, final boolean isYesFinish, final int yesReultCode, final int noActionCode, final boolean isNoFinish, final int noReultCode) {
		
		// Same null rule as createAlertDialog: returns null and callers show nothing.
		AlertDialog dailog = null;
		if ( activity == null
			|| context == null ) return dailog;
		
		AlertDialog.Builder builder = null;

		if ( AppUtils.isOverVersion_LOLLIPOP() ) {
			builder = new AlertDialog.Builder(context, android.R.style.Theme_Material_Light_Dialog_Alert);
		} else {
			builder = new AlertDialog.Builder(context);
		}

		if (title != null && title.isEmpty() == false) builder.setTitle(title);
	
		if (message != null && message.isEmpty() == false) builder.setMessage(message);
			
		
		
		// On each button the order is: start the mapped screen, then set the result, then finish.
		// The new screen is launched from the activity while it is still running.
		builder.setPositiveButton("예", 
				new DialogInterface.OnClickListener() {
					@Override
					public void onClick(DialogInterface dialog, int which) {
						// A null intent, from any code not mapped in getActionIntent including
						// -999, starts nothing.
						Intent yesStIntent = getActionIntent(yesActionCode);
						if ( yesStIntent != null ) {
							try {
								activity.startActivity(yesStIntent);
							} catch(Exception e) {
								e.printStackTrace();
							}
						}
						
						
						if ( isYesFinish ) {
							if ( yesReultCode > noneResultCode ) {
								Intent myIntent = new Intent();
								activity.setResult(yesReultCode, myIntent);
							}
							
							activity.finish();
						}
					}
				})
		
		.setNegativeButton("아니오", 
				new DialogInterface.OnClickListener() {
					@Override
					public void onClick(DialogInterface dialog, int which) {
						// Both buttons share getActionIntent, so the yesActionCode constants work
						// for the no button too.
						Intent noStIntent = getActionIntent(noActionCode);
						if ( noStIntent != null ) {
							try {
								activity.startActivity(noStIntent);
							} catch(Exception e) {
								e.printStackTrace();
							}
						}
						
						if ( isNoFinish ) {
							if ( noReultCode > noneResultCode ) {
								Intent myIntent = new Intent();
								activity.setResult(noReultCode, myIntent);
							}
							
							activity.finish();
						}
					}
				});
		
		dailog = builder.create();
		return dailog;
	}
	
	
	/**
	 * ActionIntent설정
	 * @param actionCode
	 * @return
	 */
	public Intent getActionIntent(int actionCode) {

		// Returns null for any code outside 29101 to 29130. Each mapped code names an explicit
		// package and class, so startActivity throws ActivityNotFoundException when the device has
		// no such component; the dialog buttons catch it and go on.
		Intent intent = null;
		
		// Case labels must be compile-time constants; the yesActionCode fields qualify only
		// because they are final and initialized with literals. Removing final or computing a
		// value breaks compilation.
		switch( actionCode ) {
			case yesActionCodeToSetting:
				intent = new Intent();
				intent.setClassName("com.android.settings", "com.android.settings.Settings");
				break;
				
			case yesActionCodeToWirelessSettings:
				intent = new Intent();
				intent.setClassName("com.android.settings", "com.android.settings.WirelessSettings");
				break;
				
			case yesActionCodeToWifiSettings:
				intent = new Intent();
				intent.setClassName("com.android.settings", "com.android.settings.wifi.WifiSettings");
				break;
				
			case yesActionCodeToAdvancedSettings:
				intent = new Intent();
				intent.setClassName("com.android.settings", "com.android.settings.wifi.AdvancedSettings");
				break;
				
			case yesActionCodeToTetherSettings:
				intent = new Intent();
				intent.setClassName("com.android.settings", "com.android.settings.TetherSettings");
				break;
				
			case yesActionCodeToWifiApSettings:
				intent = new Intent();
				intent.setClassName("com.android.settings", "com.android.settings.wifi.WifiApSettings");
				break;
				
			case yesActionCodeToVpnSettings: 
				intent = new Intent();
				intent.setClassName("com.android.settings", "com.android.settings.vpn.VpnSettings");
				break;
				
			case yesActionCodeToPhoneSettings: 
				intent = new Intent();
				intent.setClassName("com.android.phone", "com.android.phone.Settings");
				break;
				
			case yesActionCodeToApnSettings:
				intent = new Intent();
				intent.setClassName("com.android.settings", "com.android.settings.ApnSettings");
				break;
				
			case yesActionCodeToNetworkSetting:
				intent = new Intent();
				intent.setClassName("com.android.phone", "com.android.phone.NetworkSetting");
				break;
				
			case yesActionCodeToSoundSettings:
				intent = new Intent();
				intent.setClassName("com.android.settings", "com.android.settings.SoundSettings");
				break;
				
			case yesActionCodeToDisplaySettings:
				intent = new Intent();
				intent.setClassName("com.android.settings", "com.android.settings.DisplaySettings");
				break;
				
			case yesActionCodeToSecuritySettings:
				intent = new Intent();
				intent.setClassName("com.android.settings", "com.android.settings.SecuritySettings");
				break;
				
			case yesActionCodeToIccLockSettings:
				intent = new Intent();
				intent.setClassName("com.android.settings", "com.android.settings.IccLockSettings");
				break;
				
			case yesActionCodeToDeviceAdminSettings:
				intent = new Intent();
				intent.setClassName("com.android.settings", "com.android.settings.DeviceAdminSettings");
				break;
				
			case yesActionCodeToApplicationSettings:
				intent = new Intent();
				intent.setClassName("com.android.settings", "com.android.settings.ApplicationSettings");
				break;
				
			case yesActionCodeToDevelopmentSettings:
				intent = new Intent();
				intent.setClassName("com.android.settings", "com.android.settings.DevelopmentSettings");
				break;
				
			case yesActionCodeToPrivacySettings:
				intent = new Intent();
				intent.setClassName("com.android.settings", "com.android.settings.PrivacySettings");
				break;
				
			case yesActionCodeToLanguageSettings:
				intent = new Intent();
				intent.setClassName("com.android.settings", "com.android.settings.LanguageSettings");
				break;
				
			case yesActionCodeToVoiceInputOutputSettings:
				intent = new Intent();
				intent.setClassName("com.android.settings", "com.android.settings.VoiceInputOutputSettings");
				break;
				
			case yesActionCodeToTextToSpeechSettings:
				intent = new Intent();
				intent.setClassName("com.android.settings", "com.android.settings.TextToSpeechSettings");
				break;
				
			case yesActionCodeToAccessibilitySettings:
				intent = new Intent();
				intent.setClassName("com.android.settings", "com.android.settings.AccessibilitySettings");
				break;
				
			case yesActionCodeToDockSettings:
				intent = new Intent();
				intent.setClassName("com.android.settings", "com.android.settings.DockSettings");
				break;
				
			case yesActionCodeToDateTimeSettings:
				intent = new Intent();
				intent.setClassName("com.android.settings", "com.android.settings.DateTimeSettings");
				break;
				
			case yesActionCodeToDeviceInfoSettings:
				intent = new Intent();
				intent.setClassName("com.android.settings", "com.android.settings.DeviceInfoSettings");
				break;
				
			case yesActionCodeToPhysicalKeyboardSettings:
				intent = new Intent();
				intent.setClassName("com.android.settings", "com.android.settings.PhysicalKeyboardSettings");
				break;
				
			case yesActionCodeToTestingSettings:
				intent = new Intent();
				intent.setClassName("com.android.settings", "com.android.settings.TestingSettings");
				break;
				
			case yesActionCodeToQuickLaunchSettings:
				intent = new Intent();
				intent.setClassName("com.android.settings",	"com.android.settings.quicklaunch.QuickLaunchSettings");
				break;
				
			case yesActionCodeToDeviceinfoStatus:
				intent = new Intent();
				intent.setClassName("com.android.settings", "com.android.settings.deviceinfo.Status");
				break;
				
			case yesActionCodeToBandMode:
				intent = new Intent();
				intent.setClassName("com.android.settings", "com.android.settings.BandMode");
				break;
		}
		
		return intent;
	}
	
	
	/**
	 * Public instance constants, reached through getInstance(); despite the prefix they are valid
	 * for both buttons. Values must stay unique, since duplicate case labels do not compile.
	 */
	public final int yesActionCodeToSetting = 29101;
	public final int yesActionCodeToWirelessSettings = 29102;
	public final int yesActionCodeToWifiSettings = 29103;
	public final int yesActionCodeToAdvancedSettings = 29104;
	public final int yesActionCodeToTetherSettings = 29105;
	public final int yesActionCodeToWifiApSettings = 29106;
	public final int yesActionCodeToVpnSettings = 29107;
	public final int yesActionCodeToPhoneSettings = 29108;
	public final int yesActionCodeToApnSettings = 29109;
	public final int yesActionCodeToNetworkSetting = 29110;
	public final int yesActionCodeToSoundSettings = 29111;
	public final int yesActionCodeToDisplaySettings = 29112;
	public final int yesActionCodeToSecuritySettings = 29113;
	public final int yesActionCodeToIccLockSettings = 29114;
	public final int yesActionCodeToDeviceAdminSettings = 29115;
	public final int yesActionCodeToApplicationSettings = 29116;
	public final int yesActionCodeToDevelopmentSettings = 29117;
	public final int yesActionCodeToPrivacySettings = 29118;
	public final int yesActionCodeToLanguageSettings = 29119;
	public final int yesActionCodeToVoiceInputOutputSettings = 29120;
	public final int yesActionCodeToTextToSpeechSettings = 29121;
	public final int yesActionCodeToAccessibilitySettings = 29122;
	public final int yesActionCodeToDockSettings = 29123;
	public final int yesActionCodeToDateTimeSettings = 29124;
	public final int yesActionCodeToDeviceInfoSettings = 29125;
	public final int yesActionCodeToPhysicalKeyboardSettings = 29126;
	public final int yesActionCodeToTestingSettings = 29127;
	public final int yesActionCodeToQuickLaunchSettings = 29128;
	public final int yesActionCodeToDeviceinfoStatus = 29129;
	public final int yesActionCodeToBandMode = 29130;

	

	
	/**
	 * Dialog Box 생성
	 * @param activity
	 * @param context
	 * @param message
	 */
	public void showConfirmDialogBox(Activity activity, Context context, String message) {
		// Both action codes are -999, so the buttons only dismiss.
		showConfirmDialogBox(activity, context, null, message, this.noneActionCode, this.noneActionCode);
	}
	

	/**
	 * Dialog Box 생성
	 * @param activity
	 * @param context
	 * @param message
	 * @param yesActionCode
	 * @param noActionCode
	 */
	public void showConfirmDialogBox(Activity activity, Context context, String message, final int yesActionCode, final int noActionCode) {
		// (String, int, int) is message plus yes and no action codes, with no title.
		showConfirmDialogBox(activity, context, null, message, yesActionCode, noActionCode);
	}

	
	/**
	 * Dialog Box 생성<br>
	 * 타이틀 Custom<br>
	 * 
	 * @param activity
	 * @param context
	 * @param title
	 * @param message
	 */
	public void showConfirmDialogBox(Activity activity, Context context, String title, String message) {
		showConfirmDialogBox(activity, context, title, message , noneActionCode, noneActionCode);
	}

	
	
	
	
	/**
	 * Dialog Box 생성<br>
	 * 타이틀 Custom<br>
	 * 
	 * @param activity
	 * @param context
	 * @param title
	 * @param message
	 * @param yesActionCode
	 * @param noActionCode
	 */
	public void showConfirmDialogBox(Activity activity, Context context, String title, String message , final int yesActionCode, final int noActionCode) {
		// Neither button finishes, so the result codes are never read.
		showConfirmDialogBoxAndFinish(activity, context, title, message
				, yesActionCode, false, noneResultCode, noActionCode, false, noneResultCode);
	}

	
	
	/**
	 * Dialog Box 생성<br>
	 * 팝업창의 "아니오" 버튼을 누를경우앱 종료<br>
	 * 
	 * @param activity
	 * @param context
	 * @param message
	 * @param noReultCode
	 */
	public void showConfirmDialogBoxAndFinishNo(Activity activity, Context context, String message, int noReultCode) {
		showConfirmDialogBoxAndFinishNo(activity, context, null, message, noReultCode);
	}
	

	/**
	 * Dialog Box 생성<br>
	 * 팝업창의 "아니오" 버튼을 누를경우앱 종료<br>
	 * 타이틀 Custom<br>
	 * 
	 * @param activity
	 * @param context
	 * @param title
	 * @param message
	 * @param noReultCode
	 */
	public void showConfirmDialogBoxAndFinishNo(Activity activity, Context context, String title, String message, int noReultCode) {
		// The yes button only dismisses; the no button gets no action and the given result code.
		showConfirmDialogBoxAndFinish(activity, context, title, message
				, noneActionCode, false, noneResultCode, noneActionCode, true, noReultCode);
	}

	
	/**
	 * Dialog Box 생성<br>
	 * 팝업창의 "아니오" 버튼을 누를경우앱 종료<br>
	 * 
	 * @param activity
	 * @param context
	 * @param message
	 * @param noActionCode
	 * @param noReultCode
	 */
	public void showConfirmDialogBoxAndFinishNo(Activity activity, Context context, String message, final int noActionCode, final int noReultCode) {
		showConfirmDialogBoxAndFinishNo(activity, context, null, message, noActionCode, noReultCode);
	}
	
	
	
	
	/**
	 * Dialog Box 생성<br>
	 * 팝업창의 "아니오" 버튼을 누를경우앱 종료<br>
	 * 타이틀 Custom<br>
	 *
	 * @param activity
	 * @param context
	 * @param title
	 * @param message
	 * @param noActionCode
	 * @param noReultCode
	 */
	public void showConfirmDialogBoxAndFinishNo(Activity activity, Context context, String title, String message, final int noActionCode, final int noReultCode) {
		// The yes button only dismisses.
		showConfirmDialogBoxAndFinish(activity, context, title, message
				, this.noneActionCode, false, this.noneResultCode, noActionCode, true, noReultCode);
	}
	


	
	/**
	 * Dialog Box 생성<br>
	 * 팝업창의 "아니오" 버튼을 누를경우 앱 종료<br>
	 * 
	 * @param activity
	 * @param context
	 * @param message
	 * @param yesActionCode
	 * @param noActionCode
	 * @param reultCode
	 */
	public void showConfirmDialogBoxAndFinishNo(Activity activity, Context context, String message, final int yesActionCode, final int noActionCode, final int reultCode) {
		// (message, int, int, int) maps to yes action, no action, then a result code that is
		// applied only to the no button.
		showConfirmDialogBoxAndFinishNo(activity, context, null, message, yesActionCode, noActionCode, reultCode);
	}
	
	
	
	
	/**
	 * Dialog Box 생성<br>
	 * 팝업창의 "아니오" 버튼을 누를경우 앱 종료<br>
	 * 타이틀 Custom<br>
	 * 
	 * @param activity
	 * @param context
	 * @param title
	 * @param message
	 * @param yesActionCode
	 * @param noActionCode
	 * @param noReultCode
	 */
	public void showConfirmDialogBoxAndFinishNo(Activity activity, Context context, String title, String message, final int yesActionCode, final int noActionCode
			, final int noReultCode) {
		// A yes press starts its action and leaves the activity open; only a no press finishes.
		showConfirmDialogBoxAndFinish(activity, context, title, message
				, yesActionCode, false, this.noneResultCode, noActionCode, true, noReultCode);
	}
	
	
	
	
	/**
	 * Dialog Box 생성<br>
	 * @param activity
	 * @param context
	 * @param message
	 * @param reultCode
	 */
	public void showConfirmDialogBoxAndFinishYes(Activity activity, Context context, String message, final int reultCode) {
		showConfirmDialogBoxAndFinishYes(activity, context, null, message, reultCode);
	}
	
	
	
	
	/**
	 * Dialog Box 생성<br>
	 * 타이틀 Custom<br>
	 * 
	 * @param activity
	 * @param context
	 * @param title
	 * @param message
	 * @param reultCode
	 */
	public void showConfirmDialogBoxAndFinishYes(Activity activity, Context context, String title, String message, final int reultCode) {
		// The single result code goes to the yes button; the no button only dismisses.
		showConfirmDialogBoxAndFinish(activity, context, title, message
				, noneActionCode, true, reultCode, noneActionCode, false, noneResultCode);
	}
	
	
	
	
	/**
	 * Dialog Box 생성<br>
	 *
	 * @param activity
	 * @param context
	 * @param message
	 * @param yesActionCode
	 * @param reultCode
	 */
	public void showConfirmDialogBoxAndFinishYes(Activity activity, Context context, String message, final int yesActionCode, final int reultCode) {
		// (String, int, int) here is message, yes action, result, not the (message, yesAction,
		// noAction) order of showConfirmDialogBox.
		showConfirmDialogBoxAndFinishYes(activity, context, null, message, yesActionCode, reultCode);
	}
	
	
	
	/**
	 * Dialog Box 생성<br>
	 * 타이틀 Custom<br>
	 * 
	 * @param activity
	 * @param context
	 * @param title
	 * @param message
	 * @param yesActionCode
	 * @param reultCode
	 */
	public void showConfirmDialogBoxAndFinishYes(Activity activity, Context context, String title, String message, final int yesActionCode, final int reultCode) {
		showConfirmDialogBoxAndFinish(activity, context, title, message
				, yesActionCode, true, reultCode, noneActionCode, false, noneResultCode);
	}
	
	
	
	
	/**
	 * Dialog Box 생성<br>
	 * 팝업창의 "예" 버튼을 누를경우 앱 종료<br>
	 * 
	 * @param activity
	 * @param context
	 * @param message
	 * @param yesActionCode
	 * @param yesReultCode
	 * @param noActionCode
	 */
	public void showConfirmDialogBoxAndFinishYes(Activity activity, Context context, String message, final int yesActionCode, final int yesReultCode, final int noActionCode) {
		showConfirmDialogBoxAndFinishYes(activity, context, null, message, yesActionCode, yesReultCode, noActionCode);
	}
	
	
	/**
	 * Dialog Box 생성<br>
	 * 팝업창의 "예" 버튼을 누를경우 앱 종료<br>
	 * 타이틀 Custom<br>
	 *
	 * @param activity
	 * @param context
	 * @param title
	 * @param message
	 * @param yesActionCode
	 * @param yesReultCode
	 * @param noActionCode
	 */
	public void showConfirmDialogBoxAndFinishYes(Activity activity, Context context, String title, String message, final int yesActionCode, final int yesReultCode, final int noActionCode) {
		// A no press starts its action and leaves the activity open; only a yes press finishes.
		showConfirmDialogBoxAndFinish(activity, context, title, message
				, yesActionCode, true, yesReultCode, noActionCode, false, this.noneResultCode);
	}
	
	
	
	/**
	 * Dialog Box 생성<br>
	 * 팝업창의 "예", "아니오" 버튼을 누를경우 앱 종료<br>
	 * 
	 * @param activity
	 * @param context
	 * @param message
	 * @param yesActionCode
	 * @param yesReultCode
	 * @param noActionCode
	 * @param noReultCode
	 */
	public void showConfirmDialogBoxAndFinishYesNo(Activity activity, Context context, String message, final int yesActionCode, final int yesReultCode, final int noActionCode, final int noReultCode) {
		showConfirmDialogBoxAndFinishYesNo(activity, context, null, message, yesActionCode, yesReultCode, noActionCode, noReultCode);
	}
	
	
	/**
	 * Dialog Box 생성<br>
	 * 팝업창의 "예", "아니오" 버튼을 누를경우 앱 종료<br>
	 * 타이틀 Custom<br>
	 *
	 * @param activity
	 * @param context
	 * @param title
	 * @param message
	 * @param yesActionCode
	 * @param yesReultCode
	 * @param noActionCode
	 * @param noReultCode
	 */
	public void showConfirmDialogBoxAndFinishYesNo(Activity activity, Context context, String title, String message, final int yesActionCode, final int yesReultCode, final int noActionCode, final int noReultCode) {
		// Both finish flags are true: either button finishes the activity, each setting its
		// own result code only if it is greater than -999.
		showConfirmDialogBoxAndFinish(activity, context, title, message
				, yesActionCode, true, yesReultCode, noActionCode, true, noReultCode);
	}
	
	
	/**
	 * 확인 Dialog Box 생성, 버튼별 앱 종료 여부 지정
	 */
	private void showConfirmDialogBoxAndFinish(Activity activity, Context context, String title, String message
			, int yesActionCode, boolean isYesFinish, int yesReultCode, int noActionCode, boolean isNoFinish, int noReultCode) {
		try {
			AlertDialog dialog = createConfirmDialog(activity, context, title, message, yesActionCode, isYesFinish, yesReultCode, noActionCode, isNoFinish, noReultCode);
			if ( dialog != null ) {
				dialog.setCanceledOnTouchOutside(false); // 팝업창 Cancel 비활성, 팝업창 영역바깥 클릭 불가하도록 설정
				dialog.show();
			}
		} catch(Exception e) {
			e.printStackTrace();
		}
	}
	
}
