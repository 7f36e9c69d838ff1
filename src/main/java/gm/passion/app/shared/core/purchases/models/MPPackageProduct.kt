/*
 * Describes a store package product by four optional fields and gives it value equality. Two
 * instances with the same identifier, id, type and trial flag compare equal and hash alike, so
 * they can stand in for each other as map keys.
 */
package gm.passion.app.shared.core.purchases.models

class MPPackageProduct(
    val packageProductIdentifier: String?,
    val packageProductId: String?,
    val packageProductType: String?,
    val isFreeTrial: Boolean?,
) {
    override fun equals(other: Any?): Boolean {
        if (this === other) {
            return true
        }
        if (other !is MPPackageProduct) {
            return false
        }
        if (packageProductIdentifier != other.packageProductIdentifier) {
            return false
        }
        if (packageProductId != other.packageProductId) {
            return false
        }
        if (packageProductType != other.packageProductType) {
            return false
        }
        // Null, false and true are three distinct values here, so an unknown trial flag never
        // equals a known false.
        if (isFreeTrial != other.isFreeTrial) {
            return false
        }
        return true
    }

    override fun hashCode(): Int {
        // Calling hashCode on a nullable value uses Kotlin's Any?.hashCode extension, which yields
        // 0 for null instead of throwing.
        var result = packageProductIdentifier.hashCode()
        result = 31 * result + packageProductId.hashCode()
        result = 31 * result + packageProductType.hashCode()
        result = 31 * result + isFreeTrial.hashCode()
        return result
    }

    override fun toString(): String {
        return "MPPackageProduct(" +
                "packageProductIdentifier=$packageProductIdentifier, " +
                "packageProductId=$packageProductId, " +
                "packageProductType=$packageProductType, " +
                "isFreeTrial=$isFreeTrial" +
                ")"
    }
}
