// Stand-in for the GDT ad SDK marker interface IInApp. Not the real SDK.
package com.qq.e.base;

public interface IInApp extends IBase {
}
