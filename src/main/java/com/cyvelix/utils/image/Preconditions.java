package com.cyvelix.utils.image;

/**
 * 参数检查
 */
public final class Preconditions {

    private Preconditions() {
    }

    /**
     * 检查对象不为空，为空时抛出带有提示信息的 NullPointerException
     *
     * @param reference    要检查的对象
     * @param errorMessage 为空时的提示信息
     * @return 检查过的对象
     */
    public static <T> T checkNotNull(T reference, Object errorMessage) {
        if (reference == null) {
            throw new NullPointerException(String.valueOf(errorMessage));
        }
        return reference;
    }
}
