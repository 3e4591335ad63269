/*
 * An empty final class holding no attribute constants or members.
 */
package com.lanlevio.yiframeviews;

public final class ResAttrs {
}
