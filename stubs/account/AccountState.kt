// Stand-in for the account and billing service: nobody is signed in and nothing is bought. Only a test's own call
// may set these flags.
package account

object AccountState {
    var isPremium = false
    var isTester = false
}
