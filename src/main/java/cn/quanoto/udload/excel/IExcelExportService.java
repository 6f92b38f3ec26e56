package cn.quanoto.udload.excel;

import cn.quanoto.commons.exception.BusinessException;
import cn.quanoto.udload.export.IExportService;

import java.util.Map;

import org.apache.poi.ss.usermodel.CellCopyPolicy;
import org.apache.poi.ss.usermodel.CellType;
import org.apache.poi.xssf.usermodel.XSSFCell;
import org.apache.poi.xssf.usermodel.XSSFRow;

public interface IExcelExportService extends IExportService {

    /**
     * excel 写入
     *
     * @param row  一个单元格行
     * @param item 参数
     */
    default void write(XSSFRow row, Object item) {

        try {

            // Stays null unless item is a Map; a placeholder cell then fails, and the failure
            // surfaces as the BusinessException below.
            Map<String, Object> map = null;
            if (item instanceof Map) {
                map = (Map<String, Object>) item;
            }

            short lastCellNum = row.getLastCellNum();

            // getLastCellNum is one past the last cell index and -1 for an empty row, so an empty
            // row runs no iterations.
            for (int i = 0; i < lastCellNum; i++) {

                XSSFCell cell = row.getCell(i);

                // Only text cells can hold a placeholder; numeric, formula and blank cells are kept.
                if (null != cell && cell.getCellType() == CellType.STRING) {

                    // One-element array so the lambda below can reassign the text.
                    String[] stringCellValue = {cell.getStringCellValue()};

                    if (stringCellValue[0].contains("{") || stringCellValue[0].contains("}")) {

                        // Every "{key}" is replaced by the value's toString; a null value by "".
                        map.forEach((k, v) -> stringCellValue[0] = stringCellValue[0].replace(String.format("{%s}", k), null == v ? "" : v.toString()));

                        cell.setCellValue(stringCellValue[0]);
                    }

                }

            }


        } catch (Exception e) {

            throw new BusinessException("800100", "数据有问题");
        }


    }

    /**
     * 复制策略
     *
     * @return
     */
    default CellCopyPolicy cellCopyPolicy() {
        // Copies keep cell style, merged regions and row height.
        CellCopyPolicy cellCopyPolicy = new CellCopyPolicy();
        cellCopyPolicy.setCopyCellStyle(true);
        cellCopyPolicy.setCopyMergedRegions(true);
        cellCopyPolicy.setCopyRowHeight(true);

        return cellCopyPolicy;
    }

}
