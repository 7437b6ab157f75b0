/*
 * Package-private class that declares no fields or methods.
 */
package com.elrara.apps.makeup.clazz;

class EmptyHolder {
}
