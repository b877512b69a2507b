/*
 * Groups path strings by section; LOGIN joins the private MAIN prefix, giving
 * "/main/LoginActivity".
 */
package cn.bradelin.baselibrary

class GPaths {
    class Main{
        companion object {
            private const val MAIN="/main"
            const val LOGIN=MAIN+"/LoginActivity"
        }
    }
}
