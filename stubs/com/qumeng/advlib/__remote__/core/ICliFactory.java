// Stand-in for Qumeng (com.qumeng.advlib), which can't be had here: the plug-in's client factory.
package com.qumeng.advlib.__remote__.core;

import com.qumeng.advlib.core._factory;

public class ICliFactory implements _factory {
}
