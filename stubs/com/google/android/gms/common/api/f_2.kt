// Stand-in for play-services' Api under its R8 name.
package com.google.android.gms.common.api

class f_2
