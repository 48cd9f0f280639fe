package com.cts.oct.viewmodel;

import com.cts.oct.model.bean.ProfileInfoBean;
import com.google.gson.Gson;

public class ProfileSerializer {

    public static String serialize(ProfileInfoBean profileInfoBean) {
        return new Gson().toJson(profileInfoBean);
    }
}
