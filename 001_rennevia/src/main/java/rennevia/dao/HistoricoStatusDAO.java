package rennevia.dao;

/**
 * Kept for FrameHistoricoGrandezas, which builds one; the readings are read through
 * HistoricoStatusDwttDAO.
 */
public class HistoricoStatusDAO {
}
