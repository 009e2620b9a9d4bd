// Stand-in for the support library's Fragment, which arouter-api 1.5.2 names when it makes a routed fragment (the pom
// leaves support-v4 out: its resources clash with AndroidX). Nothing extends it here: the app's fragments are AndroidX
// ones, which ARouter hands back as made (without the postcard's extras as arguments).
package android.support.v4.app;

public class Fragment {
    public void setArguments(android.os.Bundle args) { }
}
