package com.vallenix.igaworks;

import android.app.Activity;

/**
 * Holds the activity that the IGAWorks services act on. The activity sets itself here at start,
 * before LiveOps is used.
 */
public class IGAWorks {
    private static IGAWorks m_instance = null;

    private Activity m_Activity;

    public static IGAWorks GetInstance() {
        if (m_instance == null) {
            m_instance = new IGAWorks();
        }
        return m_instance;
    }

    public void SetActivity(Activity activity)
    {
        m_Activity = activity;
    }

    public Activity GetActivity()
    {
        return m_Activity;
    }
}
