// Stand-in for the GDT ad SDK marker interface IOutApp. Not the real SDK.
package com.qq.e.base;

public interface IOutApp extends IBase {
}
