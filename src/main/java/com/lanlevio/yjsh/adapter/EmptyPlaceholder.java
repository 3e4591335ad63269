/*
 * Declares an empty package-private class with no members.
 */
package com.lanlevio.yjsh.adapter;

class EmptyPlaceholder {

}
