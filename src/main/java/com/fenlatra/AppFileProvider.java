/*
 * Registers an app-specific subclass of FileProvider that adds no behavior of its own.
 */
package com.fenlatra;

import androidx.core.content.FileProvider;

public class AppFileProvider extends FileProvider {
}
