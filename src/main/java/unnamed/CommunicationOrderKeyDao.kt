package unnamed

/**
 * The DAO of the links between orders and keys (table_com_order_key); OrderDao2 is it.
 */
interface CommunicationOrderKeyDao
