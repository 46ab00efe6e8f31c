/*
 * Android activity that inherits all behavior from Capacitor's BridgeActivity, adding nothing.
 */
package cl.ixrevan.sellyng;

import com.getcapacitor.BridgeActivity;

public class MainActivity extends BridgeActivity {}
