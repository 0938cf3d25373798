// Stand-in for PermissionsDispatcher's runtime (not served): the request a rationale can go on with.
package permissions.dispatcher;

public interface PermissionRequest {
    void proceed();

    void cancel();
}
