// Replacement (stubs/) for the HttpUtils2 service module: the modules only declare a field of this type; httpjob does the work.
package joe.candidacy2;

/**
 * Empty, unlike the library's service, which runs the requests.
 */
public class httputils2service {
}
