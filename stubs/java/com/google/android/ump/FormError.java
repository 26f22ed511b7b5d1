// Stand-in for the consent SDK (com.google.android.ump), which no registry here serves.
// Only the members the app calls; there is no consent service on this machine.
package com.google.android.ump;

public class FormError {
}
