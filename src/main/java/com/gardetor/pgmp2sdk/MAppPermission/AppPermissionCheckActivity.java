/*
 * Asks the user for runtime permissions. On Android M and later it shows an intro dialog listing
 * what the request code from the launching intent needs, then requests the permissions passed in
 * extras through `AppPermissionUtils`; earlier versions finish at once. The permission result
 * either finishes the activity when every permission is granted, or shows a settings dialog or a
 * retry dialog. Back presses and outside touches are blocked in the activity and its dialogs, so
 * only dialog buttons can end the flow. The extras must be read in `onCreate` first, because
 * `introduceAlertDialog` and `checkPermission` read those fields.
 */
package com.gardetor.pgmp2sdk.MAppPermission;

import android.annotation.TargetApi;
import android.app.Activity;
import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Build;
import android.os.Bundle;
import android.view.KeyEvent;
import android.view.WindowManager;

import com.gardetor.core.lib.Utils;
import com.gardetor.pgmp2sdk.AppConst;
import com.gardetor.pgmp2sdk.AppUtils;
import com.gardetor.pgmp2sdk.Pgmp2Sdk;
import com.gardetor.pgmp2sdk.lib.DialogBoxUtils;

@TargetApi(Build.VERSION_CODES.HONEYCOMB)
public class AppPermissionCheckActivity extends Activity 
{
	private Pgmp2Sdk pgmp2Sdk = null;
	private Activity curAct = null;
	private Context curCtx = null;
	private AppPermissionUtils appPermissionUtils = null;
	
	/**
	 * Stays -1 when the extra is missing; the intro dialog then shows only if -1 equals one of the
	 * four `AppConst` codes.
	 */
	int onRequestPermissionCode = -1;
	/**
	 * Passed unchanged to `requestPermissions`; null if the extra was absent.
	 */
	String[] doNotAllowPermissions = null;
	
    public void onCreate(Bundle savedInstanceState) 
	{
	    super.onCreate(savedInstanceState);
	    
		pgmp2Sdk = Pgmp2Sdk.getInstance();
		
		curAct = this;
		curCtx = this;
		
		appPermissionUtils = AppPermissionUtils.getInstance();
		
		Bundle extras = getIntent().getExtras(); 
	    if(extras != null && extras.size() > 0)
	    {
		    if(extras.containsKey("onRequestPermissionCode") == true)
		    {
				onRequestPermissionCode = extras.getInt("onRequestPermissionCode");
		    }
		    
		    if(extras.containsKey("doNotAllowPermissions"))
		    {
		    	doNotAllowPermissions = extras.getStringArray("doNotAllowPermissions");
		    }
	    }
        
        //화면 초기화
        setRequestedOrientation(pgmp2Sdk.getGameOrientation());
        // Keeps the activity open when the user touches outside its window.
        setFinishOnTouchOutside(false);
        
        //배경 딤드 처리
        getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_PAN);
	    // A fresh `LayoutParams` with only these values replaces the window attributes, dimming
	    // what lies behind by 0.2.
	    WindowManager.LayoutParams lp = new WindowManager.LayoutParams();
	    lp.flags = WindowManager.LayoutParams.FLAG_DIM_BEHIND;
	    lp.dimAmount = 0.2f;
	    getWindow().setAttributes(lp);
        
	    //안드로이드 버전에 따른 다이알로그 호출
        if(AppUtils.isOverVersion_M() == true)
        {
        	introduceAlertDialog();
        }
        else
        {
        	curAct.finish();
        }
	}
    
	@Override
	public boolean onKeyDown(int keyCode, KeyEvent event) 
	{
		switch (keyCode) 
		{
    		case KeyEvent.KEYCODE_BACK:
    			// Returns without calling super, so the default back handling that would close the
    			// activity never runs.
    			return false;
    	}

    	return super.onKeyDown(keyCode, event);
	}
    
    @TargetApi(Build.VERSION_CODES.LOLLIPOP)
    @Override 
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) 
    {    	
    	/**
    	 * grantResults
    	 *  - 0 => 허용
    	 *  - -1 => 거부
    	 */
    	
   		if(pgmp2Sdk == null || permissions == null || permissions.length <= 0
   				|| grantResults == null || grantResults.length <= 0)
   		{
   			return;
   		}
    	
    	boolean isDoNotShowPermission = false;
    	
    	// Stops at the first denial. A missing index counts as -1, so one denied entry out of
    	// three is enough to show a dialog.
    	for(int i = 0, grantResult = -1; i < grantResults.length; i++)
    	{
    		grantResult = Utils.isExistsKey(grantResults, i) ? grantResults[i] : -1;
    		if(grantResult == -1)
    		{
    			isDoNotShowPermission = true;
    			break;
    		}
    	}
		
    	if(isDoNotShowPermission == true)
    	{
    		String title = null;
    		String message = null;
    		AlertDialog dialog = null;
    		
    		try
    		{
    			String permission = null;
    			// Starts true and turns false at the first non-null permission still askable; null
    			// entries are skipped. For example, with two "don't ask again" denials and one
    			// plain denial, the retry dialog is shown.
    			boolean isDoNotShowPermissionAll = true;
    			
    			for(int i = 0; i < permissions.length; i++)
    			{
    				permission = Utils.isExistsKey(permissions, i) ? permissions[i] : null;
    				
    				if(permission != null)
    				{
    					if(appPermissionUtils.isDoNotShowAndPermissionDenied(curAct, curCtx, permission) == false)
    					{
    						isDoNotShowPermissionAll = false;
    						break;
    					}
    				}
    			}
    			
    			AlertDialog.Builder builder = null;
				// Uses the Material light alert theme on Lollipop and later, and the default theme
				// otherwise.
				if(AppUtils.isOverVersion_LOLLIPOP() == true)
				{
					builder = new AlertDialog.Builder(curCtx, android.R.style.Theme_Material_Light_Dialog_Alert);
				}
				else
				{
					builder = new AlertDialog.Builder(curCtx);
				}
    			
    			// Every permission is blocked from prompting, so the dialog can only send the user
    			// to system settings or close.
    			if(isDoNotShowPermissionAll == true)
    			{
    				title = "알림";
    				message = "";
    				message = message + "권한 설정이 취소되었습니다.\n";
    				message = message + "서비스 이용을 위해서는 권한 설정이 필요합니다.\n";
    				message = message + "(설정 -> 애플리케이션 관리 -> 권한)\n";
    				
    				if(title != null && title.isEmpty() == false)
    				{
    					builder.setTitle(title);
    				}
    				
    				if(message != null && message.isEmpty() == false)
    				{
    					builder.setMessage(message);
    				}

    	    		builder.setPositiveButton("설정이동", new DialogInterface.OnClickListener() 
    	    		{
    	    			public void onClick(DialogInterface dialog, int which) 
    	    			{
    	    				DialogBoxUtils dialogBoxUtils = DialogBoxUtils.getInstance();
    	    				Intent intent = dialogBoxUtils.getActionIntent(dialogBoxUtils.yesActionCodeToSetting);
							if(intent != null)
							{
								curAct.startActivity(intent);
							}
							
							// Finishes whether or not a settings intent was obtained.
							curAct.finish();
    	    			}
					}).setNegativeButton("닫기", new DialogInterface.OnClickListener() 
					{
						public void onClick(DialogInterface dialog, int which) 
						{
							curAct.finish();
						}
					});
    			}
    			else
    			{
    				title = "알림";
    				message = "필수 권한을 동의하셔야 게임을 실행할 수 있습니다.";
    				
    				if(title != null && title.isEmpty() == false)
    				{
    					builder.setTitle(title);
    				}
    				
    				if(message != null && message.isEmpty() == false)
    				{
    					builder.setMessage(message);
    				}

    	    		// Re-requests the same `doNotAllowPermissions` list; the answer comes back
    	    		// into this method, so the loop repeats until the user grants everything or
    	    		// closes.
    	    		builder.setPositiveButton("권한요청", new DialogInterface.OnClickListener() 
    	    		{
						public void onClick(DialogInterface dialog, int which) 
						{
							checkPermission();
						}
					}).setNegativeButton("닫기", new DialogInterface.OnClickListener() 
					{
						public void onClick(DialogInterface dialog, int which) 
						{
							curAct.finish();
						}
					});
    			}
    			
    			dialog = builder.create();
    			if(dialog != null)
    			{
    				// Consuming back here keeps the dialog from being cancelled, which would leave
    				// the activity open with nothing on screen.
    				dialog.setOnKeyListener(new DialogInterface.OnKeyListener() 
    				{
    					@Override
        				public boolean onKey(DialogInterface dialog, int keyCode, KeyEvent event) 
    					{	
    						switch (keyCode) 
    						{
    				    		case KeyEvent.KEYCODE_BACK:
    				    			return true;
    				    	}

    				    	return false;	
    					}
    				});

    				dialog.setCanceledOnTouchOutside(false);
    				dialog.show();
    			}
    		}
			catch(Exception e) 
			{ 
				e.printStackTrace();
			}
    	}
    	else 
    	{
    		// Every permission was granted, so nothing is left to ask.
    		curAct.finish();
    	}
    }
    
	/**
	 * Builds one line per permission for the four known request codes, each tagged with the
	 * permission group and its purpose.
	 */
	@TargetApi(Build.VERSION_CODES.LOLLIPOP)
	private void introduceAlertDialog()
	{
		if(pgmp2Sdk != null)
    	{
    		String title = null;
    		String message = null;
    		AlertDialog dialog = null;
    		
    		try
    		{
    			title = "본게임은 아래의 권한이 필요합니다.";
    			message = "";
    			
    			if(onRequestPermissionCode == AppConst.ON_REQUEST_PERMISSION_RESULT_PGMP_INIT)
    			{
    				message = message + "[주소록] 회원 로그인에 사용하는 권한\n";
    				message = message + "[저장공간] 로그인 이용을 위한 권한\n";
    			}
    			else if(onRequestPermissionCode == AppConst.ON_REQUEST_PERMISSION_RESULT_NAVER_CAFE_SDK)
    			{
    				message = message + "[저장공간] 네이버카페SDK 이용을 위한 권한\n";
    				message = message + "[마이크] 네이버카페SDK 영상 녹화를 위한 권한\n";
    			}
    			else if(onRequestPermissionCode == AppConst.ON_REQUEST_PERMISSION_RESULT_WEBVIEW_QNA)
    			{
    				message = message + "[카메라] 첨부파일을 등록하기 위한 권한\n";
    			}
    			else if(onRequestPermissionCode == AppConst.ON_REQUEST_PERMISSION_RESULT_GOOGLE_PLAY_GAMES)
    			{
    				message = message + "[주소록] 구글 로그인에 사용하는 권한\n";
    			}
    			
    			// With an unmatched request code the message stays empty and no dialog is built.
    			if(message != null && message.isEmpty() == false)
    			{
    				AlertDialog.Builder builder = null;
        			if(AppUtils.isOverVersion_LOLLIPOP() == true)
        			{
        				builder = new AlertDialog.Builder(curCtx, android.R.style.Theme_Material_Light_Dialog_Alert);
        			}
        			else
        			{
        				builder = new AlertDialog.Builder(curCtx);
        			}
    				
    				if(title != null && title.isEmpty() == false)
    				{
    					builder.setTitle(title);
    				}
    				
    				if(message != null && message.isEmpty() == false)
    				{
    					builder.setMessage(message);
    				}

    	    		// Only a continue button is offered, so the user must go on to the system
    	    		// permission prompt.
    	    		builder.setPositiveButton("계속", new DialogInterface.OnClickListener() 
    	    		{
						public void onClick(DialogInterface dialog, int which) 
						{
							checkPermission();
						}
					});
    	    		
    				dialog = builder.create();
    				if(dialog != null)
    				{
    					dialog.setOnKeyListener(new DialogInterface.OnKeyListener() 
    					{
    						@Override
            				public boolean onKey(DialogInterface dialog, int keyCode, KeyEvent event) 
    						{	
    							switch (keyCode) 
    							{
	    				    		case KeyEvent.KEYCODE_BACK:
	    				    			return true;
    				    		}

    				    		return false;	
    						}
    					});

    					dialog.setCanceledOnTouchOutside(false);
    					dialog.show();
    				}
    			}
			}
			catch(Exception e) 
			{ 
				e.printStackTrace();
			}
    	}
	}
	
	/**
	 * Passes the stored request code, but `onRequestPermissionsResult` does not check
	 * `requestCode`, so every request result is handled the same way.
	 */
	private void checkPermission()
	{
		if(pgmp2Sdk == null)
		{
			return;
		}
		
		appPermissionUtils.requestPermissions(curAct, doNotAllowPermissions, onRequestPermissionCode);
	}
}
