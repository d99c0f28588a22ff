/*
 * Decides which Android runtime permissions a request id needs, finds which of them are still
 * ungranted, and asks for them through an Activity or a support Fragment, using the same id to
 * match the later result. verifyPermissions then checks the grant results that come back. A
 * per-app, encrypted record in shared preferences notes which permissions have already reached the
 * no-rationale state, so a later call can tell "don't ask again" apart from "never asked". Every
 * public check stops early when AppUtils.isOverVersion_M() is false. The instance is a lazily
 * built singleton.
 */
package com.gardetor.pgmp2sdk.MAppPermission;

import android.Manifest;
import android.annotation.TargetApi;
import android.app.Activity;
import android.content.Context;
import android.content.pm.PackageManager;
import android.os.Build;
import android.support.v4.app.ActivityCompat;
import android.support.v4.app.Fragment;
import android.support.v4.content.ContextCompat;

import com.gardetor.pgmp2sdk.AppConst;
import com.gardetor.pgmp2sdk.AppUtils;
import com.gardetor.pgmp2sdk.Pgmp2Sdk;
import com.gardetor.pgmp2sdk.lib.AppDataUtils;
import com.gardetor.pgmp2sdk.lib.SharedPreferencesUtils;
import com.gardetor.pgmp2sdk.model.AppInfoVO;

import java.util.ArrayList;
import java.util.List;

import org.json.simple.JSONObject;

@TargetApi(Build.VERSION_CODES.GINGERBREAD)
public class AppPermissionUtils {

	/**
	 * 单例模式
	 */
	private AppPermissionUtils() {
	}

	/**
	 * 内部类
	 */
	private static class Singleton {

		/**
		 * Built by JVM class initialisation the first time getInstance touches Singleton, so
		 * exactly one instance exists without locking.
		 */
		private static final AppPermissionUtils instance = new AppPermissionUtils();
	}

	/**
	 * 取得类的实例
	 *
	 * @return 类的实例
	 */
	public static AppPermissionUtils getInstance() {
		return Singleton.instance;
	}

	/**
	 * 取得M版本Activity中需要开启的权限
	 *
	 * @param permissionReqeustId 权限请求识别码
	 * @return 权限
	 */
	@TargetApi(Build.VERSION_CODES.JELLY_BEAN)
	public String[] getMAppPermissions(int permissionReqeustId) {
		// Any id not matched below returns null, which checkDoNotAllowPermissions treats as
		// nothing to check; for example the QnA webview id yields only CAMERA.
		String[] target = null;
		if (permissionReqeustId == AppConst.ON_REQUEST_PERMISSION_RESULT_PGMP_INIT) {
			target = new String[]{Manifest.permission.GET_ACCOUNTS,
					Manifest.permission.READ_EXTERNAL_STORAGE,
					Manifest.permission.WRITE_EXTERNAL_STORAGE};
		} else if (permissionReqeustId == AppConst.ON_REQUEST_PERMISSION_RESULT_WEBVIEW_QNA) {
			target = new String[]{Manifest.permission.CAMERA};
		} else if (permissionReqeustId == AppConst.ON_REQUEST_PERMISSION_RESULT_NAVER_CAFE_SDK) {
			target = new String[]{Manifest.permission.READ_EXTERNAL_STORAGE,
					Manifest.permission.WRITE_EXTERNAL_STORAGE,
					Manifest.permission.RECORD_AUDIO};
		} else if (permissionReqeustId == AppConst.ON_REQUEST_PERMISSION_RESULT_GOOGLE_PLAY_GAMES) {
			target = new String[]{Manifest.permission.GET_ACCOUNTS};
		}
		return target;
	}

	/**
	 * 取得没有允许的权限清单
	 *
	 * @param activity            所属Activity
	 * @param context             应用上下文
	 * @param permissionReqeustId 权限请求识别码
	 * @return 没有的允许权限清单
	 */
	public String[] checkDoNotAllowPermissions(Activity activity, Context context, int permissionReqeustId) {
		String[] target = null;
		// When the version check fails, or either argument is null, null is returned, meaning
		// there is nothing to request.
		if (AppUtils.isOverVersion_M()) {
			if (activity != null && context != null) {
				String[] permissions = this.getMAppPermissions(permissionReqeustId);
				if (permissions != null && permissions.length > 0) {
					List<String> tmp = new ArrayList<>();
					for (String permission : permissions) {
						// Order of the mapped array is kept; for the init id with only
						// GET_ACCOUNTS granted, the result is the two storage permissions.
						if (ContextCompat.checkSelfPermission(context, permission) != PackageManager.PERMISSION_GRANTED) {
							tmp.add(permission);
						}
					}
					// An all-granted list yields null rather than an empty array, and the request
					// methods reject both.
					if (tmp != null && tmp.size() > 0) {
						target = new String[tmp.size()];
						for (int i = 0; i < tmp.size(); i++) {
							target[i] = tmp.get(i);
						}
					}
					tmp = null;
				}
				permissions = null;
			}
		}
		return target;
	}

	/**
	 * 是否勾选不在询问 且 权限被拒绝
	 *
	 * @param activity   所属Activity
	 * @param context    应用上下文
	 * @param permission Manifest.permission
	 * @return true：勾选不在询问 且 权限被拒绝
	 *
	 * 对应行为
	 * false ：没有勾选【不再询问】
	 * true ： 1、勾选【不再询问】 2、 policy【不允许】该权限
	 *
	 * 但是在Android6.0，有以下两种例外
	 * false ： policy【禁止】该权限
	 * false ： 1、勾选【不再询问】，且返回false 2、从来没有询问过
	 */
	public boolean isDoNotShowAndPermissionDenied(Activity activity, Context context, String permission) {
		boolean target = false;
		if (AppUtils.isOverVersion_M()) {
			if (activity != null && context != null) {
				if (permission != null && !permission.isEmpty()) {
					// shouldShowRequestPermissionRationale is also false for a permission never
					// requested, so true here can mean "never asked" as well as "don't ask again".
					if (ActivityCompat.shouldShowRequestPermissionRationale(activity, permission)) {
						target = false;
					} else {
						target = true;
					}
				}
			}
		}
		return target;
	}

	/**
	 * 是否勾选不在询问
	 *
	 * @param activity   所属Activity
	 * @param context    应用上下文
	 * @param permission Manifest.permission
	 * @return true：勾选不在询问
	 *
	 * 对应行为
	 * false : 1、从来没有询问过 2、从来没有勾选【不再询问】
	 * true ：1、第二次询问【不再询问】 2、 policy【不允许】该权限
	 * 但是在Android6.0，有以下两种例外
	 * true : policy【禁止】该权限
	 * true : 1、勾选【不再询问】，且返回false 2、从来没有询问过
	 *
	 * 只能辅助判断（第一次勾选不再询问依旧是false，所以存入一个本地记录的标识，这样下一次就能正确判断，详细请看代码注释）
	 */
	private boolean isDoNotShowPermission(Activity activity, Context context, String permission) {
		boolean target = false;
		if (AppUtils.isOverVersion_M()) {
			if (activity != null && context != null) {
				if (permission != null && !permission.isEmpty()) {
					JSONObject firstOpenShowPermissionJSONObj = null;
					// True means the user denied once without choosing "don't ask again", so
					// asking again is still possible.
					if (ActivityCompat.shouldShowRequestPermissionRationale(activity, permission)) {
						target = false;
					} else {
						// 上一次申请权限显示弹出框，就会返回false。
						// 不显示对话框-则数据本地标识权限
						// 下一次询问时必定返回false，所以要先判断一下之前是否询问过
						firstOpenShowPermissionJSONObj = this.getSharedPreferencesFirstOpenShowPermission(context);
						// A stored entry means this permission already reached this branch on an
						// earlier call. First call: nothing stored, flag written, false returned.
						// Second call with rationale still false: flag found, true returned.
						if (firstOpenShowPermissionJSONObj != null && firstOpenShowPermissionJSONObj.get(permission) != null) {
							target = true;
						} else {
							// 第一次询问时，本地标识对应的权限
							this.setSharedPreferencesFirstOpenShowPermission(context, permission);
							target = false;
						}
						firstOpenShowPermissionJSONObj = null;
					}
				}
			}
		}
		return target;
	}

	/**
	 * 请求权限
	 *
	 * @param activity            所属Activity
	 * @param permissions         没有的允许权限清单
	 * @param permissionReqeustId 权限请求识别
	 * @return true：要请求的权限 false:不需要请求权限
	 */
	public boolean requestPermissions(Activity activity, String[] permissions, int permissionReqeustId) {
		boolean target = false;
		if (AppUtils.isOverVersion_M()) {
			if (activity != null && permissions != null && permissions.length > 0) {
				// True only means the request was sent; the grant outcome arrives later in the
				// Activity's onRequestPermissionsResult with this id.
				ActivityCompat.requestPermissions(activity, permissions, permissionReqeustId);
				target = true;
			}
		}
		return target;
	}

	/**
	 * 判断权限，要请求则直接请求
	 *
	 * @param activity            所属Activity
	 * @param permissions         没有的允许权限清单
	 * @param permissionReqeustId 权限请求识别
	 * @return true：要请求的权限 false:不需要请求权限
	 */
	public boolean checkAndRequestPermissions(Activity activity, String[] permissions, int permissionReqeustId) {
		boolean target = false;
		if (AppUtils.isOverVersion_M()) {
			if (activity != null && permissions != null && permissions.length > 0) {
				// Repeats the checks inside requestPermissions, so this just delegates.
				target = this.requestPermissions(activity, permissions, permissionReqeustId);
			}
		}
		return target;
	}

	/**
	 * 请求权限
	 *
	 * Activity vs Fragmnet 申请AppPermission 只用区别这里就好，其他的该调什么方法就还是调什么方法
	 * @param fragment            所属Fragment
	 * @param permissions         没有的允许权限清单
	 * @param permissionReqeustId 权限请求识别
	 * @return true：要请求的权限 false:不需要请求权限
	 */
	public boolean requestPermissions(Fragment fragment, String[] permissions, int permissionReqeustId) {
		boolean target = false;
		if (AppUtils.isOverVersion_M()) {
			if (fragment != null && permissions != null && permissions.length > 0) {
				// The result is delivered to this Fragment's onRequestPermissionsResult rather
				// than the Activity's.
				fragment.requestPermissions(permissions, permissionReqeustId);
				target = true;
			}
		}
		return target;
	}

	/**
	 * 判断权限，要请求则直接请求
	 *
	 * @param activity            所属Activity
	 * @param fragment            所属Fragment
	 * @param permissions         没有的允许权限清单
	 * @param permissionReqeustId 权限请求识别
	 * @return true：要请求的权限 false:不需要请求权限
	 */
	public boolean checkAndRequestPermissions(Activity activity, Fragment fragment, String[] permissions, int permissionReqeustId) {
		boolean target = false;
		if (AppUtils.isOverVersion_M()) {
			// Activity is only null-checked here; the request itself goes through the Fragment.
			if (fragment != null && activity != null && permissions != null && permissions.length > 0) {
				target = this.requestPermissions(fragment, permissions, permissionReqeustId);
			}
		}
		return target;
	}

	/**
	 * 确认权限是否被允许授权
	 *
	 * @param grantResults 授权结果
	 * @return true：全部允许 false：有被拒绝的权限
	 */
	public boolean verifyPermissions(int[] grantResults) {
		if (AppUtils.isOverVersion_M()) {
			// An empty result array counts as not granted.
			if (grantResults.length < 1) {
				return false;
			}
			for (int result : grantResults) {
				if (result != PackageManager.PERMISSION_GRANTED) {
					return false;
				}
			}
		}
		// Below the version check, permissions are granted at install, so true is returned without
		// reading grantResults.
		return true;
	}

	/**
	 * 从本地存储中读取第一次询问权限状态，弹出对话框或则系统设置默认
	 *
	 * @param context 应用上下文
	 * @return 已询问过的权限记录，没有记录时为null
	 */
	@SuppressWarnings("unchecked")
	private JSONObject getSharedPreferencesFirstOpenShowPermission(Context context) {
		JSONObject target = null;
		if (context != null) {
			SharedPreferencesUtils sharedPreferencesUtils = null;
			String key = null;
			String val = null;
			AppInfoVO appInfoVO = null;
			try {
				appInfoVO = Pgmp2Sdk.getInstance().getAppInfoVO();
				if (appInfoVO != null) {
					sharedPreferencesUtils = SharedPreferencesUtils.getInstance();
					// App number plus a fixed suffix gives each app its own record; the set and
					// delete methods build the identical key.
					key = appInfoVO.getAppno() + "_" + "MAppPermission";
					val = sharedPreferencesUtils.read(key, context);
					if (val != null && !val.isEmpty()) {
						// The stored value is encrypted JSON; a read or decrypt exception is
						// swallowed and yields null, same as having no record.
						target = AppDataUtils.decryptJson(val);
					}
				}
			} catch (Exception e) {
				// 读取失败时返回当前结果
			} finally {
				sharedPreferencesUtils = null;
				key = null;
				val = null;
				appInfoVO = null;
			}
		}
		return target;
	}

	/**
	 * 本地存储权限-1为询问过，查询的时候null为没有询问过
	 *
	 * @param context 应用上下文
	 * @param permissions 权限
	 * @return true：写入成功 false：写入失败
	 */
	@SuppressWarnings("unchecked")
	private boolean setSharedPreferencesFirstOpenShowPermission(Context context, String permissions) {
		boolean target = false;
		if (context != null && permissions != null && !permissions.isEmpty()) {
			SharedPreferencesUtils sharedPreferencesUtils = null;
			String key = null;
			AppInfoVO appInfoVO = null;
			JSONObject tmpObj = null;
			try {
				appInfoVO = Pgmp2Sdk.getInstance().getAppInfoVO();
				if (appInfoVO != null) {
					sharedPreferencesUtils = SharedPreferencesUtils.getInstance();
					key = appInfoVO.getAppno() + "_" + "MAppPermission";
					// Read-modify-write: the existing map is loaded, this permission is set to 1,
					// and the whole object is re-encrypted and written back. Repeating a
					// permission only overwrites its entry.
					tmpObj = this.getSharedPreferencesFirstOpenShowPermission(context);
					if (tmpObj == null) {
						tmpObj = new JSONObject();
					}
					tmpObj.put(permissions, 1);
					target = sharedPreferencesUtils.write(key, AppDataUtils.encryptJson(tmpObj), context);
				}
			} catch (Exception e) {
				// 写入失败时返回当前结果
			} finally {
				sharedPreferencesUtils = null;
				key = null;
				appInfoVO = null;
				tmpObj = null;
			}
		}
		return target;
	}

	/**
	 * 删除本地存储第一次询问权限状态，弹出对话框或则系统设置默认
	 *
	 * @param context 应用上下文
	 * @param permissions 权限清单
	 * @return true：删除成功 false：删除失败
	 */
	@SuppressWarnings("unchecked")
	private boolean deleteSharedPreferencesFirstOpenShowPermission(Context context, String[] permissions) {
		boolean target = false;
		if (context != null && permissions != null && permissions.length > 0) {
			SharedPreferencesUtils sharedPreferencesUtils = null;
			String key = null;
			AppInfoVO appInfoVO = null;
			JSONObject tmpObj = null;
			try {
				appInfoVO = Pgmp2Sdk.getInstance().getAppInfoVO();
				if (appInfoVO != null) {
					sharedPreferencesUtils = SharedPreferencesUtils.getInstance();
					key = appInfoVO.getAppno() + "_" + "MAppPermission";
					tmpObj = this.getSharedPreferencesFirstOpenShowPermission(context);
					// Removal is attempted only when a record can be read; with no record the
					// result stays false.
					if (tmpObj != null) {
						target = sharedPreferencesUtils.remove(key, permissions, context);
					}
				}
			} catch (Exception e) {
				// 删除失败时返回当前结果
			} finally {
				sharedPreferencesUtils = null;
				key = null;
				appInfoVO = null;
				tmpObj = null;
			}
		}
		return target;
	}
}
