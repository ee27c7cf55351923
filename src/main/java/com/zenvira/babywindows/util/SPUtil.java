package com.zenvira.babywindows.util;

import android.content.Context;
import android.content.SharedPreferences;

import com.google.gson.Gson;
import com.zenvira.babywindows.entity.HelperCenterEntity;
import com.zenvira.babywindows.entity.UserEntity;

import app.ui.AppLogger;

/**
 * Preferences of the app, in one SharedPreferences file. The logged-in user and the help-center
 * info are kept as Gson JSON; their getters never return null.
 */
public class SPUtil {

    public static final String FILE_NAME = "babywindows_sp";

    private static final String KEY_IS_LOGIN = "is_login";
    private static final String KEY_TOKEN = "token";
    private static final String KEY_USER_INFO = "user_info";
    private static final String KEY_USER_PHONE = "user_phone";
    private static final String KEY_ACCOUNT_OR_EMAIL = "account_or_email";
    /** "0" phone (code or password), "1" QQ, "2" WeChat */
    private static final String KEY_LOGIN_TYPE = "login_type";
    private static final String KEY_HELPER_CENTER_INFO = "helper_center_info";

    private static SharedPreferences sp(Context context) {
        return context.getSharedPreferences(FILE_NAME, Context.MODE_PRIVATE);
    }

    /**
     * Stores a String, Boolean, Integer, Long or Float under its own type. Anything else is
     * stored as its toString(), and null removes the key.
     */
    public static void put(Context context, String key, Object object) {
        SharedPreferences.Editor editor = sp(context).edit();
        if (object == null) {
            editor.remove(key);
        } else if (object instanceof String) {
            editor.putString(key, (String) object);
        } else if (object instanceof Boolean) {
            editor.putBoolean(key, (Boolean) object);
        } else if (object instanceof Integer) {
            editor.putInt(key, (Integer) object);
        } else if (object instanceof Long) {
            editor.putLong(key, (Long) object);
        } else if (object instanceof Float) {
            editor.putFloat(key, (Float) object);
        } else {
            editor.putString(key, object.toString());
        }
        editor.apply();
    }

    /**
     * Reads the key with the type of defaultObject, which is returned when the key is absent.
     * A null default reads a String.
     */
    public static Object get(Context context, String key, Object defaultObject) {
        SharedPreferences sp = sp(context);
        try {
            if (defaultObject instanceof Boolean) {
                return sp.getBoolean(key, (Boolean) defaultObject);
            } else if (defaultObject instanceof Integer) {
                return sp.getInt(key, (Integer) defaultObject);
            } else if (defaultObject instanceof Long) {
                return sp.getLong(key, (Long) defaultObject);
            } else if (defaultObject instanceof Float) {
                return sp.getFloat(key, (Float) defaultObject);
            } else if (defaultObject == null || defaultObject instanceof String) {
                return sp.getString(key, (String) defaultObject);
            }
            return sp.getString(key, defaultObject.toString());
        } catch (ClassCastException e) {
            // The key holds another type than the default asks for.
            return defaultObject;
        }
    }

    public static void putIsLogin(Context context, boolean isLogin) {
        sp(context).edit().putBoolean(KEY_IS_LOGIN, isLogin).apply();
    }

    public static boolean getIsLogin(Context context) {
        return sp(context).getBoolean(KEY_IS_LOGIN, false);
    }

    /** The token of the login reply; "" after logout. */
    public static void putToken(Context context, String token) {
        sp(context).edit().putString(KEY_TOKEN, token == null ? "" : token).apply();
    }

    /** Never null: "" when logged out. */
    public static String getToken(Context context) {
        return sp(context).getString(KEY_TOKEN, "");
    }

    public static void putUserInfo(Context context, UserEntity userEntity) {
        sp(context).edit().putString(KEY_USER_INFO, userEntity == null ? "" : new Gson().toJson(userEntity)).apply();
    }

    /** Never null: an empty UserEntity when nothing (readable) is stored. */
    public static UserEntity getUserInfo(Context context) {
        UserEntity entity = fromJson(sp(context).getString(KEY_USER_INFO, ""), UserEntity.class);
        return entity == null ? new UserEntity() : entity;
    }

    public static void putUserPhone(Context context, String phone) {
        sp(context).edit().putString(KEY_USER_PHONE, phone == null ? "" : phone).apply();
    }

    public static String getUserPhone(Context context) {
        return sp(context).getString(KEY_USER_PHONE, "");
    }

    public static void putAccountOrEmail(Context context, String account) {
        sp(context).edit().putString(KEY_ACCOUNT_OR_EMAIL, account == null ? "" : account).apply();
    }

    public static String getAccountOrEmail(Context context) {
        return sp(context).getString(KEY_ACCOUNT_OR_EMAIL, "");
    }

    public static void putLoginType(Context context, String loginType) {
        sp(context).edit().putString(KEY_LOGIN_TYPE, loginType == null ? "" : loginType).apply();
    }

    /** "0" phone, "1" QQ, "2" WeChat; "" before the first login. */
    public static String getLoginType(Context context) {
        return sp(context).getString(KEY_LOGIN_TYPE, "");
    }

    public static void putHelperCenterInfo(Context context, HelperCenterEntity entity) {
        sp(context).edit().putString(KEY_HELPER_CENTER_INFO, entity == null ? "" : new Gson().toJson(entity)).apply();
    }

    /**
     * Never null: an empty HelperCenterEntity when nothing is stored, whose getters give their
     * built-in defaults.
     */
    public static HelperCenterEntity getHelperCenterInfo(Context context) {
        HelperCenterEntity entity = fromJson(sp(context).getString(KEY_HELPER_CENTER_INFO, ""), HelperCenterEntity.class);
        return entity == null ? new HelperCenterEntity() : entity;
    }

    private static <T> T fromJson(String json, Class<T> clazz) {
        if (json == null || json.length() == 0) {
            return null;
        }
        try {
            return new Gson().fromJson(json, clazz);
        } catch (RuntimeException e) {
            AppLogger.log("SPUtil", "stored " + clazz.getSimpleName() + " unreadable: " + e);
            return null;
        }
    }
}
