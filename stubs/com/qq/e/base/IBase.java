// Stand-in for the GDT ad SDK marker interface IBase (activities of the app). Not the real SDK.
package com.qq.e.base;

public interface IBase {
}
