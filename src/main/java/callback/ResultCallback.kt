package callback

interface ResultCallback {
    fun onResult(result: Any?)
}
