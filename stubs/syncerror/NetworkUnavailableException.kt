// Part of the cloud-sync stand-in (see remotedata/RemoteDataCleaner): the error of a sync step without a network.
package syncerror

class NetworkUnavailableException(message: String? = "No network") : Exception(message)
