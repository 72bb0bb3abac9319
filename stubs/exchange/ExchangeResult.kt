// Stand-in for Firebase App Check's exchanged token response.
package exchange

class ExchangeResult {
    var token: String? = null
    var ttl: String? = null
}
