package cn.jl.ad.sdk.activity;

import android.Manifest;
import android.app.Activity;
import android.os.Bundle;

/**
 * 授权页面：申请sdk所需权限，结果返回后关闭
 */
public class DelegateActivity extends Activity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        requestPermissions(new String[]{Manifest.permission.READ_PHONE_STATE, Manifest.permission.ACCESS_COARSE_LOCATION}, 1);
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        finish();
    }
}
