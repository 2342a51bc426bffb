/*
 * Looks up resource ids by name and type in the running application's package, so chat module
 * screens work without referencing R. Each typed method only supplies the type string to
 * getIdentifier, which needs BaseApplication.getInstance() to be non-null and returns 0 for a name
 * it cannot find.
 */
package com.cyvelix.utils;

import android.content.Context;

import com.hzy.baoxin.base.BaseApplication;

/**
 * 按名称查找资源ID
 * 客服模块的页面不直接引用 R，而是用资源名称在应用包名下查找布局、控件、图片等资源的ID，找不到时返回 0
 */
public class ResourceIDFinder {

    private ResourceIDFinder() {
    }

    /**
     * 布局文件的ID
     */
    public static int getResLayoutID(String layoutName) {
        return getIdentifier(layoutName, "layout");
    }

    /**
     * 布局中控件的ID
     */
    public static int getResIdID(String idName) {
        return getIdentifier(idName, "id");
    }

    /**
     * drawable 图片的ID
     */
    public static int getResDrawableID(String drawableName) {
        return getIdentifier(drawableName, "drawable");
    }

    /**
     * 字符串的ID
     */
    public static int getResStringID(String stringName) {
        return getIdentifier(stringName, "string");
    }

    /**
     * 样式的ID
     */
    public static int getResStyleID(String styleName) {
        return getIdentifier(styleName, "style");
    }

    /**
     * 颜色的ID
     */
    public static int getResColorID(String colorName) {
        return getIdentifier(colorName, "color");
    }

    /**
     * 尺寸的ID
     */
    public static int getResDimenID(String dimenName) {
        return getIdentifier(dimenName, "dimen");
    }

    /**
     * 动画的ID
     */
    public static int getResAnimID(String animName) {
        return getIdentifier(animName, "anim");
    }

    private static int getIdentifier(String name, String type) {
        Context context = BaseApplication.getInstance();
        if (context == null) {
            // Throws with the type and name, for example layout/some_name, so a lookup made before
            // the application object exists can be identified.
            throw new IllegalStateException("应用尚未启动，无法查找资源：" + type + "/" + name);
        }
        // getIdentifier gives 0 when no resource of that type and name exists, and callers receive
        // that 0 unchanged.
        return context.getResources().getIdentifier(name, type, context.getPackageName());
    }
}
