/*
 * Navigation contract; in BaseActivity, skip variants start the target and finish the caller,
 * while show variants only start it.
 */
package com.melsatia.zxxx.activity.base;

import android.content.Intent;
import android.os.Bundle;

public interface SkipActivityInterface {

    void skipActivity(Class<?> cls);

    void skipActivity(Class<?> cls, Bundle bundle);

    void skipActivity(Intent intent);

    void showActivity(Class<?> cls);

    void showActivity(Class<?> cls, Bundle bundle);

    void showActivity(Intent intent);

}
