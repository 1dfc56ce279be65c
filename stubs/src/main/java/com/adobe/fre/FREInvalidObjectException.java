// Plain stand-in for the AIR runtime's Java API (com.adobe.fre): the runtime is not served, so this lets the extension run.
package com.adobe.fre;

public class FREInvalidObjectException extends Exception {
}
