// Stand-in for androidx.activity's enableEdgeToEdge() (see EdgeToEdge.java beside it).
package androidx.activity

fun ComponentActivity.enableEdgeToEdge() = EdgeToEdge.enable(this)
