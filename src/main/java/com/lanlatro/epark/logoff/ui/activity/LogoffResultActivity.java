package com.lanlatro.epark.logoff.ui.activity;

/**
 * The account-closing screen under its other name; the app opens the one in loginoff.
 */
public class LogoffResultActivity extends com.lanlatro.epark.loginoff.ui.activity.LogoffResultActivity {
}
