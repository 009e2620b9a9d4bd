// Stand-in for the support library's ActivityCompat, through which arouter-api 1.5.2 starts a routed activity (the pom
// leaves support-v4 out: its resources clash with AndroidX): AndroidX's ActivityCompat under its old name, whose
// startActivity and startActivityForResult ARouter calls.
package android.support.v4.app;

public class ActivityCompat extends androidx.core.app.ActivityCompat {
}
