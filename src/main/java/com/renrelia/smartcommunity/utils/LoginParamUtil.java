/*
 * Stores and reads a user name and password in the private SharedPreferences file
 * "COMM_LOGIN_PARAM". Saving Base64-encodes the password's UTF-8 bytes, passes that text through
 * AES.encrypt, and writes both values with commit. Reading returns the stored strings as they are,
 * without decoding them.
 */
package com.renrelia.smartcommunity.utils;

import android.content.Context;
import android.content.SharedPreferences;
import android.util.Base64;

import java.nio.charset.Charset;
import java.util.ArrayList;

public class LoginParamUtil {

    /**
     * Index 0 holds the user and index 1 the stored password string; both are "" if nothing has
     * been saved.
     */
    public static ArrayList<Object> getCommunityLoginParam(Context con){
        SharedPreferences sp = con.getSharedPreferences("COMM_LOGIN_PARAM", Context.MODE_PRIVATE);
        String user = sp.getString("USER", "");
        String encryptedPwd = sp.getString("PWD_MD5", "");
        ArrayList<Object> arrayList = new ArrayList<>();
        arrayList.add(user);
        arrayList.add(encryptedPwd);
        return arrayList;
    }

    public static void saveCommunityLoginParam(Context con ,String user , String pwd)  {
        byte[] byte_pwd = pwd.getBytes(Charset.forName("UTF-8"));
        String encryptedPwd = Base64.encodeToString(byte_pwd , Base64.DEFAULT);

        encryptedPwd = AES.encrypt(encryptedPwd);

        SharedPreferences sp = con.getSharedPreferences("COMM_LOGIN_PARAM", Context.MODE_PRIVATE);
        SharedPreferences.Editor edit = sp.edit();
        edit.putString("USER", user);
        edit.putString("PWD_MD5", encryptedPwd);
        edit.commit();
    }
}
