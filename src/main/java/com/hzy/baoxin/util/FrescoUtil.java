/*
 * Builds Fresco-style image Uris by putting a scheme prefix, or a fixed HTTP host, in front of the
 * given string or integer.
 */
package com.hzy.baoxin.util;

import android.net.Uri;

public class FrescoUtil {
    /**
     * 访问服务器端的网络（Network）图片
     */
    public  static  Uri lodaHttp(String uri){
        // The host is joined directly to the argument, so the path must start with "/" to form a
        // valid URL.
        return  Uri.parse("http://203.0.113.10"+uri);
    }
    // 访问本地图片资源
    public static Uri loadFile(String uri){
        return   Uri.parse("file://"+uri);
    }
  // 用于访问ContentProvider
   public static Uri loadContent(String uri){
        return   Uri.parse("content://"+uri);
    }

   // 访问assets目录下的图片资源
   public  static  Uri loadAsset(int uri){
       return   Uri.parse("asset:///"+uri);
    }

   // 它直接根据资源id访问图片
    public static  Uri loadRes(int uri){
        return    Uri.parse("res:///"+uri);
    }



}
